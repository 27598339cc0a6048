/*
 * Dashboard navigation helpers: each extension pairs a route constant with a Bundle of arguments
 * and passes them to the shared navigate function. Only the dashboard and news details calls
 * supply navigation options.
 */
package ru.velrefen.modern.ui.navigation.dashboard

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import ru.velrefen.modern.ui.navigation.CallsHistoryScreen
import ru.velrefen.modern.ui.navigation.CameraViewScreen
import ru.velrefen.modern.ui.navigation.CamerasScreen
import ru.velrefen.modern.ui.navigation.DashboardRoute
import ru.velrefen.modern.ui.navigation.HouseInfo
import ru.velrefen.modern.ui.navigation.IntercomsScreen
import ru.velrefen.modern.ui.navigation.NewPropertyScreen
import ru.velrefen.modern.ui.navigation.NewsDetailsScreen
import ru.velrefen.modern.ui.navigation.NewsScreen
import ru.velrefen.modern.ui.navigation.navigate

fun NavHostController.navigateToDashboardScreen() = navigate(DashboardRoute.ROUTE, bundleOf(), {
    // Clears the screens above the dashboard but keeps the dashboard itself (inclusive = false),
    // saving their state so it can be restored later.
    popUpTo(DashboardRoute.ROUTE) {
        saveState = true
        inclusive = false
    }
    // Avoids stacking a second dashboard copy on top; restoreState brings back state saved earlier
    // for this route.
    launchSingleTop = true
    restoreState = true
})

fun NavHostController.navigateToHouseInfo() = navigate(HouseInfo.ROUTE, bundleOf())

fun NavHostController.navigateToIntercomsScreen() = navigate(IntercomsScreen.ROUTE, bundleOf())

fun NavHostController.navigateToCamerasScreen() = navigate(CamerasScreen.ROUTE, bundleOf())

/**
 * The receiving screen must read the name under the exact key "intercom_name".
 */
fun NavHostController.navigateToCallHistoryScreen(intercomName: String) =
    navigate(
        CallsHistoryScreen.ROUTE,
        bundleOf(
            "intercom_name" to intercomName
        )
    )

/**
 * Stored as a Long, so it must be read back as a Long under "cameraId".
 */
fun NavHostController.navigateToCameraViewScreen(cameraId: Long) =
    navigate(
        CameraViewScreen.ROUTE,
        bundleOf("cameraId" to cameraId)
    )

fun NavHostController.navigateToNewsScreen() = navigate(NewsScreen.ROUTE, bundleOf())

/**
 * A null newsId is still written under its key with a null value; navOptions goes to navigate as
 * given.
 */
fun NavHostController.navigateToNewsDetailsScreen(
    newsUuid: String,
    newsId: Long? = null,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null,
) = navigate(
    NewsDetailsScreen.ROUTE,
    bundleOf(
        "newsUuid" to newsUuid,
        "newsId" to newsId
    ),
    navOptions
)

fun NavHostController.navigateToNewPropertyScreen() = navigate(NewPropertyScreen.ROUTE, bundleOf())
