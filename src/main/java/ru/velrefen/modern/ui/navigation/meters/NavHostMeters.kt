/*
 * Registers the four meter destinations in a Compose navigation graph, mapping each route constant
 * to its screen content composable. The caller's nav controller, activity and snackbar host are
 * captured once and shared by the destinations, so they navigate through the same controller and
 * show messages in one host.
 */
package ru.velrefen.modern.ui.navigation.meters

import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.velrefen.modern.ui.navigation.MeterChangeNameScreen
import ru.velrefen.modern.ui.navigation.MeterHistoryScreen
import ru.velrefen.modern.ui.navigation.MeterListRoute
import ru.velrefen.modern.ui.navigation.MetersInputScreen
import ru.velrefen.modern.ui.navigation.meters.content.MeterChangeNameScreenContent
import ru.velrefen.modern.ui.navigation.meters.content.MeterHistoryScreenContent
import ru.velrefen.modern.ui.navigation.meters.content.MeterInputScreenContent
import ru.velrefen.modern.ui.navigation.meters.content.MeterListScreenContent

fun NavGraphBuilder.navHostMeters(
    navController: NavHostController,
    activity: FragmentActivity,
    snackBarHostState: SnackbarHostState
) {
    // Only the list destination gets its back stack entry and the activity; no other destination
    // here receives either.
    composable(MeterListRoute.ROUTE) { backStackEntry ->
        MeterListScreenContent(
            navController = navController,
            backStackEntry = backStackEntry,
            snackbarHostState = snackBarHostState,
            activity = activity
        )
    }

    // The history and input destinations get only the controller, not the shared snackbar host.
    composable(MeterHistoryScreen.ROUTE) {
        MeterHistoryScreenContent(navController = navController)
    }

    // The change-name destination shares the snackbar host, so its messages appear in the host the
    // caller owns.
    composable(MeterChangeNameScreen.ROUTE) {
        MeterChangeNameScreenContent(
            navController = navController,
            snackbarHostState = snackBarHostState
        )
    }

    composable(MetersInputScreen.ROUTE) {
        MeterInputScreenContent(navController = navController)
    }
}
