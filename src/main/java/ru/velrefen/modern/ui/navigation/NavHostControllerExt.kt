/*
 * Adds route-based navigation that can carry a Bundle: the route becomes a deep-link URI matched
 * against the current graph, and a match is navigated to by destination id together with the args.
 */
package ru.velrefen.modern.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions

fun NavController.navigate(
    route: String,
    args: Bundle = bundleOf(),
    navOptionsBuilder: NavOptionsBuilder.() -> Unit = {},
    navigatorExtras: Navigator.Extras? = null
) {
    val deepLinkRequest = NavDeepLinkRequest
        .Builder
        .fromUri(Uri.parse(NavDestination.createRoute(route)))
        .build()
    val deepLinkMatch = graph.matchDeepLink(deepLinkRequest)
    if (deepLinkMatch != null) {
        navigate(deepLinkMatch.destination.id, args, navOptions(navOptionsBuilder), navigatorExtras)
    } else {
        // Without a graph match, navigation goes by the route string and args are not passed on.
        navigate(route, navOptions(navOptionsBuilder), navigatorExtras)
    }
}
