/*
 * Builds the services navigation host from the services, requests and common graphs, always
 * starting on the services catalogue. A LaunchedEffect then looks at startDestination and, for the
 * four deep-link targets, navigates there while popping the catalogue off the back stack. The
 * given service, name, source and item ids are forwarded to the matching navigate helper.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.ui.navigation.Category
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest
import ru.velrefen.modern.ui.navigation.NewRequest
import ru.velrefen.modern.ui.navigation.ServiceInfo
import ru.velrefen.modern.ui.navigation.ServicesRoute
import ru.velrefen.modern.ui.navigation.common.navHostCommon
import ru.velrefen.modern.ui.navigation.requests.navHostRequests
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest

/**
 * Services graph of the services tab and of the service info activity. It starts on the services
 * catalogue and, for any other startDestination, opens that screen in its place with the given ids.
 */
@Composable
fun NavHost(
    activity: FragmentActivity,
    navController: NavHostController,
    startDestination: Any = ServicesRoute,
    addressIdWithFocusedService: Long = -1,
    focusedServiceId: Long = -1,
    serviceId: Long = -1,
    systemServiceName: String? = null,
    source: String? = null,
    cachedConfigurationItem: ConfigurationItem? = null,
) {
    // The graph's start is fixed to ServicesRoute.ROUTE whatever startDestination is, and the
    // effect below replaces it afterwards.
    androidx.navigation.compose.NavHost(navController = navController, startDestination = ServicesRoute.ROUTE) {
        navHostServices(activity, navController)
        navHostRequests(activity, navController)
        navHostCommon(navController)
    }
    // The effect is keyed on startDestination, so it runs again only when that value changes.
    LaunchedEffect(startDestination) {
        // A cached item's id wins, and otherwise a non-negative address id is used. For example,
        // with no cached item and addressIdWithFocusedService 42, itemId is 42; with -1 it is
        // null.
        val itemId = cachedConfigurationItem?.id ?: addressIdWithFocusedService.takeIf { it >= 0 }
        // Popping ServicesRoute inclusively removes the catalogue, so Back from the target screen
        // does not land on it.
        val replaceStart: androidx.navigation.NavOptionsBuilder.() -> Unit = {
            popUpTo(ServicesRoute.ROUTE) { inclusive = true }
        }
        // With no branch for ServicesRoute or any other value, the default start leaves the
        // catalogue in place.
        when (startDestination) {
            Category -> navController.navigateToCategory(serviceId, null, focusedServiceId, itemId, replaceStart)
            // Only this target turns a null source into an empty string. The request targets
            // receive it as it is.
            ServiceInfo -> navController.navigateToServiceInfoScreen(
                serviceId, systemServiceName, source.orEmpty(), itemId, replaceStart
            )
            NewKppCreateRequest -> navController.navigateToNewKppCreateRequest(
                serviceId, systemServiceName, source, itemId, replaceStart
            )
            NewRequest -> navController.navigateToNewRequest(
                serviceId, systemServiceName, source, configurationItemId = itemId, navOptions = replaceStart
            )
        }
    }
}
