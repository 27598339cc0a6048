package ru.velrefen.modern.ui.navigation.services

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.util.concurrent.atomic.AtomicReference
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Service
import ru.velrefen.modern.ui.screens.services.category.CategoryScreen

/**
 * Content of the category destination. Values passed in the constructor come from outside the
 * route; the route arguments add to them.
 */
internal class NavHostNavHostClosure1x3(
    private val serviceIdRef: AtomicReference<Long?>,
    private val configurationItem: ConfigurationItem?,
    private val activity: FragmentActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) = CategoryScreen(
        activity = activity,
        serviceId = backStackEntry.arguments?.getLong("serviceId") ?: serviceIdRef.get() ?: 0L,
        fakeService = backStackEntry.arguments?.getParcelable<Service?>("fakeService"),
        focusedServiceId = backStackEntry.arguments?.getLong("focusedServiceId") ?: 0L,
        configurationItem = configurationItem
            ?: backStackEntry.arguments?.getParcelable<ConfigurationItem>("cachedConfigurationItem"),
        model = hiltViewModel(),
        controller = controller,
        backAction = CategoryBackAction(activity),
    )
}
