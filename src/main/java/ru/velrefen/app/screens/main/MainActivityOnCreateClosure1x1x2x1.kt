/*
 * Runs for each back stack entry emitted by navigation. It records which chat request is open in a
 * static field on MainActivity and decides whether the bottom bar is visible. Both values are
 * recomputed on every emission, so leaving the chat screen resets the id.
 */
package ru.velrefen.app.screens.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import ru.velrefen.modern.ui.navigation.CameraViewScreen
import ru.velrefen.modern.ui.navigation.ChatScreen
import ru.velrefen.modern.ui.navigation.FullScreenImage
import ru.velrefen.modern.ui.navigation.NewCreateRequest
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest
import ru.velrefen.modern.ui.navigation.ServiceInfo
import ru.velrefen.modern.ui.navigation.WebViewScreenRoute

internal class MainActivityOnCreateClosure1x1x2x1(
    private val isShowBottomNavigation: MutableState<Boolean>
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(entry: NavBackStackEntry) {
        val route = entry.destination.route
        if (route == ChatScreen.ROUTE) {
            val args = entry.arguments
            // Without an arguments bundle the id becomes -1, the same value used for every other
            // screen. Bundle.getLong returns 0 when the key is missing.
            MainActivity.openedChatRequestId = if (args != null) args.getLong("requestId") else -1L
        } else {
            MainActivity.openedChatRequestId = -1L
        }

        // На полноэкранных экранах нижняя навигация скрыта
        val showBottomNavigation: Boolean = !(route == FullScreenImage.ROUTE || route == CameraViewScreen.ROUTE
                || route == ServiceInfo.ROUTE || route == NewKppCreateRequest.ROUTE
                || route == NewCreateRequest.ROUTE || route == ChatScreen.ROUTE
                || route == WebViewScreenRoute.ROUTE)
        // Writing this Compose state updates its readers. For example, ChatScreen.ROUTE gives
        // false, while a route not in the list, such as the dashboard, gives true.
        isShowBottomNavigation.value = showBottomNavigation
    }
}
