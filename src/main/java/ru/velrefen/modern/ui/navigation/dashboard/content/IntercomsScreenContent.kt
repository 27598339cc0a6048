/*
 * Hosts the intercoms screen in the dashboard navigation, linking its view model to navigation and
 * to a live video session. Side effects from the view model either move the navigation stack or
 * create, replace or mute a session kept in remembered state. That state is passed to
 * IntercomsScreen on each recomposition, and the current session is disconnected when this
 * composable leaves composition.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.communication.video.LocalVideoSessionManagerFactory
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreen
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenViewModel
import ru.velrefen.modern.ui.navigation.dashboard.navigateToCallHistoryScreen

@Composable
fun IntercomsScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val viewModel: IntercomsScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()

    val videoSessionManagerFactory = LocalVideoSessionManagerFactory.current
    // remember keeps the session across recompositions, and mutableStateOf makes each new
    // assignment recompose IntercomsScreen with it. The value stays null until the first
    // SelectIntercom.
    val videoSessionManager = remember {
        mutableStateOf<VideoSessionManager?>(null)
    }

    viewModel.collectSideEffect {
        when (it) {
            is IntercomsScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is IntercomsScreenSideEffect.OpenCallHistoryScreen -> {
                // The intercom name is passed on, so the call history screen opens for that
                // intercom.
                navController.navigateToCallHistoryScreen(it.intercomName)
            }

            is IntercomsScreenSideEffect.SelectIntercom -> {
                // Close the previous session before opening one for the newly selected intercom
                videoSessionManager.value?.disconnect()
                videoSessionManager.value = videoSessionManagerFactory.create(it.cameraViewParams)
            }

            is IntercomsScreenSideEffect.ToggleAudio -> {
                // The safe call makes a toggle that arrives before any intercom is selected do
                // nothing.
                videoSessionManager.value?.setAudioTrackEnabled(it.isEnabled)
            }

            else -> {

            }
        }
    }

    // The Unit key runs this effect once per entry into composition. onDispose reads the state at
    // disposal, so it disconnects whichever session was created last.
    DisposableEffect(Unit) {
        onDispose {
            videoSessionManager.value?.disconnect()
        }
    }

    IntercomsScreen(
        state = state,
        sessionManager = videoSessionManager.value,
        onEvent = viewModel::onEvent
    )
}
