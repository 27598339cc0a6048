/*
 * Declares the dashboard navigation graph and a composable that hosts it. navHostDashboard adds
 * one destination for each screen route and hands each content composable the shared
 * NavHostController. The screens that read navigation arguments also receive their back stack
 * entry. NavHostDashboard puts this graph in a NavHost that starts at the route the caller names,
 * then calls onOpen once the host has entered composition.
 */
package ru.velrefen.modern.ui.navigation.dashboard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ru.velrefen.app.widgets.ActiveSlidingUpPanel
import ru.velrefen.modern.ui.navigation.CallsHistoryScreen
import ru.velrefen.modern.ui.navigation.CameraViewScreen
import ru.velrefen.modern.ui.navigation.CamerasScreen
import ru.velrefen.modern.ui.navigation.DashboardRoute
import ru.velrefen.modern.ui.navigation.HouseInfo
import ru.velrefen.modern.ui.navigation.IntercomsScreen
import ru.velrefen.modern.ui.navigation.NewsDetailsScreen
import ru.velrefen.modern.ui.navigation.NewsScreen
import ru.velrefen.modern.ui.navigation.dashboard.content.CallsHistoryScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.CameraScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.CameraViewScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.DashboardScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.HouseInfoScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.IntercomsScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.NewsDetailsScreenContent
import ru.velrefen.modern.ui.navigation.dashboard.content.NewsScreenContent

/**
 * Registers the dashboard (the start destination), house info, news and the intercom screens.
 */
fun NavGraphBuilder.navHostDashboard(navController: NavHostController) {
    // The dashboard, news details, intercoms, camera view and calls history screens get their back
    // stack entry, which is where route arguments are read from.
    composable(route = DashboardRoute.ROUTE) { backStackEntry ->
        DashboardScreenContent(navController, backStackEntry)
    }
    // House info, news and cameras receive only the controller, so any arguments in their routes
    // are not read here.
    composable(route = HouseInfo.ROUTE) {
        HouseInfoScreenContent(navController)
    }
    composable(route = NewsScreen.ROUTE) {
        NewsScreenContent(navController)
    }
    composable(route = NewsDetailsScreen.ROUTE) { backStackEntry ->
        NewsDetailsScreenContent(navController, backStackEntry)
    }
    composable(route = IntercomsScreen.ROUTE) { backStackEntry ->
        IntercomsScreenContent(navController, backStackEntry)
    }
    composable(route = CamerasScreen.ROUTE) {
        CameraScreenContent(navController)
    }
    composable(route = CameraViewScreen.ROUTE) { backStackEntry ->
        CameraViewScreenContent(navController, backStackEntry)
    }
    composable(route = CallsHistoryScreen.ROUTE) { backStackEntry ->
        CallsHistoryScreenContent(navController, backStackEntry)
    }
}

/**
 * The dashboard graph in its own NavHost, as DashboardFragmentNew hosts it; onOpen runs once the host is shown.
 */
@Composable
fun NavHostDashboard(
    navController: NavHostController,
    parentActivity: Activity,
    slidingLayout: ActiveSlidingUpPanel,
    startDestination: String,
    onOpen: () -> Unit
) {
    // startDestination must be one of the routes registered by navHostDashboard, or NavHost has no
    // start screen to build.
    NavHost(navController = navController, startDestination = startDestination) {
        navHostDashboard(navController)
    }
    // LaunchedEffect keyed on Unit runs onOpen once each time the host enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) { onOpen() }
}
