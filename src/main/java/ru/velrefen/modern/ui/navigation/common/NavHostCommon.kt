/*
 * Registers the full-screen image and web view destinations on a navigation graph, so any graph
 * calling navHostCommon can reach the routes that NavExtensions navigates to.
 */
package ru.velrefen.modern.ui.navigation.common

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.velrefen.modern.ui.navigation.FullScreenImage
import ru.velrefen.modern.ui.navigation.WebViewScreenRoute
import ru.velrefen.modern.ui.navigation.common.content.FullScreenImageScreenContent
import ru.velrefen.modern.ui.navigation.common.content.WebViewScreenContent

fun NavGraphBuilder.navHostCommon(navController: NavHostController) {
    // Each destination hands the controller and its back stack entry to its content composable.
    composable(route = FullScreenImage.ROUTE) { navBackStackEntry ->
        FullScreenImageScreenContent(navController, navBackStackEntry)
    }
    composable(route = WebViewScreenRoute.ROUTE) { navBackStackEntry ->
        WebViewScreenContent(navController, navBackStackEntry)
    }
}
