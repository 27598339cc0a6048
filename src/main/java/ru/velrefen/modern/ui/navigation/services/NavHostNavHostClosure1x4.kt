package ru.velrefen.modern.ui.navigation.services

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.util.concurrent.atomic.AtomicReference
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoScreen

/**
 * Content of the service info destination; constructor values override route arguments.
 */
internal class NavHostNavHostClosure1x4(
    private val activity: FragmentActivity,
    private val serviceIdRef: AtomicReference<Long?>,
    private val systemServiceName: String?,
    private val source: String?,
    private val configurationItem: ConfigurationItem?,
    private val controller: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(composable: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // 0 means no id in the route, as getLong returns 0 for a missing key.
        val serviceId = backStackEntry.arguments?.getLong("serviceId") ?: 0L
        ServiceInfoScreen(
            activity = activity,
            model = hiltViewModel(),
            serviceId = if (serviceId != 0L) serviceId else serviceIdRef.get() ?: 0L,
            systemServiceName = systemServiceName ?: if (serviceId < 0) backStackEntry.arguments?.getString("systemServiceName") ?: "" else null,
            source = source ?: backStackEntry.arguments?.getString("source") ?: "",
            configurationItem = configurationItem
                ?: backStackEntry.arguments?.getParcelable<ConfigurationItem>("cachedConfigurationItem"),
            controller = controller,
            backAction = ServiceInfoBackAction(activity),
        )
    }
}
