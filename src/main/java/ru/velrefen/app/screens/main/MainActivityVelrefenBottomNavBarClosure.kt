/*
 * Handles a bottom navigation tap by choosing a back stack operation based on the current route,
 * the tapped route, and whether the tapped route is already in the back stack. Re-selecting the
 * current tab recreates it, a tab already in the stack is popped back to, and any other tab is
 * pushed.
 */
package ru.velrefen.app.screens.main

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import ru.velrefen.modern.ui.components.bars.bottomnvaigationbar.BottomNavigationItem
import ru.velrefen.modern.ui.navigation.DashboardRoute
import ru.velrefen.modern.ui.navigation.dashboard.navigateToDashboardScreen
import ru.velrefen.modern.ui.navigation.tryGetBackStackEntry

internal class MainActivityVelrefenBottomNavBarClosure(
    private val navController: NavHostController
) : Function1<BottomNavigationItem, Unit> {
    override fun invoke(bottomNavigationItem: BottomNavigationItem) {
        val currentDest = navController.currentBackStackEntry?.destination?.route
        val newDest = bottomNavigationItem.route
        val existInBackStack = navController.tryGetBackStackEntry(newDest) != null

        // A null current route takes the same branch as re-selecting the current tab.
        if (currentDest == newDest || currentDest == null) {
            // Повторный выбор текущей вкладки: экран открывается заново
            if (newDest == DashboardRoute.ROUTE) {
                // Pops through the start destination inclusively, then pushes the dashboard with
                // restoreState false so no saved state comes back.
                navController.popBackStack(navController.graph.findStartDestination().id, true)
                navController.navigate(newDest) {
                    launchSingleTop = true
                    restoreState = false
                }
            } else {
                navController.popBackStack(newDest, true)
                navController.navigate(newDest) {
                    launchSingleTop = true
                    restoreState = true
                }
            }
        } else {
            if (newDest == DashboardRoute.ROUTE) {
                if (existInBackStack) {
                    // Not inclusive and with saveState true, so entries above the start
                    // destination are popped and their state is kept.
                    navController.popBackStack(
                        navController.graph.findStartDestination().id, false, true
                    )
                } else {
                    navController.navigateToDashboardScreen()
                }
            } else {
                if (existInBackStack) {
                    navController.popBackStack(newDest, false)
                } else {
                    navController.navigate(newDest) {
                        launchSingleTop = true
                        restoreState = true
                        // Entries above the start destination are popped with their state saved,
                        // so later restoreState navigation can bring it back.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                    }
                }
            }
        }
    }
}
