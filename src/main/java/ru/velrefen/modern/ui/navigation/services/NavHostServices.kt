/*
 * Registers the four service-area destinations in the navigation graph, one composable per route
 * constant. Each destination gets the shared NavHostController so its screen can move on to the
 * next route. The three detail screens also get their NavBackStackEntry, which holds the arguments
 * for that entry. Only the service info screen gets the FragmentActivity.
 */
package ru.velrefen.modern.ui.navigation.services

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.velrefen.modern.ui.navigation.Category
import ru.velrefen.modern.ui.navigation.ServiceInfo
import ru.velrefen.modern.ui.navigation.ServicesRoute
import ru.velrefen.modern.ui.navigation.Subcategory
import ru.velrefen.modern.ui.navigation.services.content.CategoryScreenContent
import ru.velrefen.modern.ui.navigation.services.content.ServiceInfoScreenContent
import ru.velrefen.modern.ui.navigation.services.content.ServicesScreenContent
import ru.velrefen.modern.ui.navigation.services.content.SubcategoryScreenContent

fun NavGraphBuilder.navHostServices(activity: FragmentActivity, navController: NavHostController) {
    // Services
    composable(ServicesRoute.ROUTE) {
        // This list screen receives no back stack entry, so it gets no per-entry arguments.
        ServicesScreenContent(navController)
    }

    // Main Service Screen
    composable(ServiceInfo.ROUTE) { navBackStackEntry ->
        ServiceInfoScreenContent(navBackStackEntry, activity, navController)
    }

    // Category Screen
    composable(Category.ROUTE) { navBackStackEntry ->
       CategoryScreenContent(navController, navBackStackEntry)
    }

    // Subcategory Screen
    composable(Subcategory.ROUTE) { navBackStackEntry ->
        SubcategoryScreenContent(navController, navBackStackEntry)
    }
}
