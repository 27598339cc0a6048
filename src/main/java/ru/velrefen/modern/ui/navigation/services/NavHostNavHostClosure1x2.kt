package ru.velrefen.modern.ui.navigation.services

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreen

/**
 * Content of the subcategory destination; each call builds the screen from the current back stack
 * entry's arguments.
 */
internal class NavHostNavHostClosure1x2(
    private val activity: FragmentActivity,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) = SubcategoryScreen(
        activity = activity,
        model = hiltViewModel(),
        serviceId = backStackEntry.arguments?.getLong("serviceId") ?: 0L,
        configurationItem = backStackEntry.arguments?.getParcelable<ConfigurationItem>("cachedConfigurationItem"),
        controller = controller,
        backAction = NavHostNavHostClosure1x2x1(activity),
        title = backStackEntry.arguments?.getString("subcategoryName") ?: "",
    )
}
