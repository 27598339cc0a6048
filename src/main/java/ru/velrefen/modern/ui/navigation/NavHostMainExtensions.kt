/*
 * Extension functions for navigating by route with a Bundle, opening URLs and parsed deep links,
 * finding back stack entries without exceptions, and building reusable NavOptions lambdas.
 * navigate resolves a route against the graph and falls back to plain route navigation.
 * openDeepLink dispatches on the parsed Deeplink type to openUrl or to screen helpers. The option
 * builders differ in launchSingleTop and in which entry they pop up to.
 */
package ru.velrefen.modern.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import ru.velrefen.domain.model.Deeplink
import ru.velrefen.modern.ui.navigation.common.navigateToWebViewScreen
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewsDetailsScreen
import ru.velrefen.modern.ui.navigation.services.navigateToServiceOrCreateNewRequest

/**
 * Resolves a route string against the current graph so callers can pass a Bundle, which
 * route-based navigate() cannot take. If no navOptions builder is given, the destination is
 * launched single-top without restoring state.
 */
fun NavController.navigate(route: String, args: Bundle = bundleOf(), navOptions: (NavOptionsBuilder.() -> Unit)? = null, navigatorExtras: Navigator.Extras? = null) {
    // createRoute wraps the route in the URI form that route destinations register as deep links,
    // so matchDeepLink can match it.
    val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
        Uri.parse(NavDestination.createRoute(route))
    ).build()

    val navOptions = navOptions ?: defaultNavOptions()

    // A route that matches a graph destination is opened by id so the args bundle can be passed along
    this.graph.matchDeepLink(deepLinkRequest)?.let {
        // In the fallback branch the args bundle is not passed, and route-based navigate throws
        // IllegalArgumentException if no destination has that route.
        this.navigate(
            resId = it.destination.id,
            args = args,
            navOptions = navOptions(navOptions),
            navigatorExtras = navigatorExtras
        )
    } ?: this.navigate(route = route, navOptions = navOptions(navOptions), navigatorExtras = navigatorExtras)
}

fun NavHostController.openUrl(fileUrl: String, title: String? = null, openAsPdf: Boolean? = null) {
    // For example, ".../get?fileName=report.pdf" gives "report.pdf" and ".../docs/a.pdf" gives
    // "a.pdf". substringAfter keeps everything after the first marker, including any later query
    // parameters.
    val fileNameArgs =
        if (fileUrl.contains("?fileName=")) fileUrl.substringAfter("?fileName=") else fileUrl.substringAfterLast("/")
    navigateToWebViewScreen(
        url = fileUrl,
        title = title ?: fileNameArgs,
        openAsPdf = openAsPdf
    )
}

fun NavHostController.openDeepLink(url: String, configurationItemId: Long?) {
    when(val deepLink = DeepLinkHelper().parseDeeplink(url)) {
        is Deeplink.RegularUrlDeeplink -> {
            // The original url string is opened, not a value taken from the parsed link.
            openUrl(fileUrl = url)
        }
        is Deeplink.NewsDeeplink -> {
            // A news link without a uuid does nothing, as does an unknown link.
            deepLink.uuid?.let {newsUuid ->
                navigateToNewsDetailsScreen(newsUuid = newsUuid)
            }
        }
        is Deeplink.ServiceDeeplink -> {
            navigateToServiceOrCreateNewRequest(
                serviceId = deepLink.id,
                isServiceKpp = deepLink.isKpp,
                isServiceCategory = deepLink.isCategory,
                hasDescriptionOrFastTicketCreation = deepLink.hasImportantDescription,
                configurationItemId = configurationItemId
            )
        }
        is Deeplink.UnknownDeeplink -> {}
    }
}

fun NavController.tryGetBackStackEntry(route: String): NavBackStackEntry? =
    try {
        // getBackStackEntry throws IllegalArgumentException when no entry with this route is on
        // the back stack, and that case becomes null.
        getBackStackEntry(route)
    } catch (e: IllegalArgumentException) {
        null
    }

fun NavController.mainSavedStateHandle() : SavedStateHandle? {
    // This is null whenever the dashboard entry is not on the back stack.
    return tryGetBackStackEntry(DashboardRoute.ROUTE)?.savedStateHandle
}

private fun defaultNavOptions(): NavOptionsBuilder.() -> Unit = {
    this.launchSingleTop = true
    this.restoreState = false
}

fun defaultWithRemovePrevScreen(navController: NavController): NavOptionsBuilder.() -> Unit = {
    this.launchSingleTop = true
    this.restoreState = false
    navController.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
}

fun navOptionsFromPush(): NavOptionsBuilder.() -> Unit =
    {
        launchSingleTop = false
        restoreState = false
        popUpTo(route = DashboardRoute.ROUTE) {
            saveState = true
        }
    }

fun navOptionsFromStartScreen(navController: NavController): NavOptionsBuilder.() -> Unit =
    {
        launchSingleTop = true
        restoreState = false
        popUpTo(navController.graph.startDestinationId) {
            saveState = true
        }
    }
