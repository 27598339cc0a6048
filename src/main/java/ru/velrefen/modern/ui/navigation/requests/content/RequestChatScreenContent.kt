/*
 * Hosts a request's chat in navigation: a Hilt-provided chat view model is initialised with the
 * route's requestId, its state is rendered by RequestChatScreen, and its side effects become back
 * navigation, a full-screen image view, or opening a document or link URL.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.common.navigateToFullScreenImage
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.screens.requests.chat.RequestChatScreen
import ru.zalsarel.ui.screens.chat.ChatScreenSideEffect
import ru.zalsarel.ui.screens.chat.ChatScreenViewModel

@Composable
fun RequestChatScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    activity: FragmentActivity,
) {
    // Null when the entry has no arguments bundle, and passed to init as is.
    val requestId = backStackEntry.arguments?.getLong("requestId")

    val model: ChatScreenViewModel = hiltViewModel()
    val uiState by model.collectAsState()

    // Keyed on the model, so init runs once per model instance, not on recomposition.
    LaunchedEffect(model) {
        model.init(requestId)
    }

    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            ChatScreenSideEffect.BackPressed -> navController.popBackStack()
            is ChatScreenSideEffect.OpenImage -> navController.navigateToFullScreenImage(listOf(sideEffect.imageUrl))
            is ChatScreenSideEffect.OpenDocument -> navController.openUrl(sideEffect.documentUrl, sideEffect.documentName)
            is ChatScreenSideEffect.OpenLink -> navController.openUrl(sideEffect.url)
        }
    }

    RequestChatScreen(activity, uiState, model::onEvent)
}
