/*
 * Shows a single camera's video. The Hilt view model supplies state and side effects, while the
 * video session manager lives here in composition state. InitCamera replaces the session,
 * ToggleAudio switches its audio track and BackPressed pops the back stack. The screen gets the
 * current manager, which is null until the first InitCamera arrives.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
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
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreen
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenViewModel

@Composable
fun CameraViewScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val model = hiltViewModel<CameraViewScreenViewModel>()
    val state by model.collectAsState()
    val videoSessionManagerFactory = LocalVideoSessionManagerFactory.current
    // Kept in remembered state so the manager survives recomposition, and replacing it recomposes
    // the screen with the new one.
    val sessionManager =
        remember {
            mutableStateOf<VideoSessionManager?>(null)
        }
    model.collectSideEffect {
        when (it) {
            is CameraViewScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }
            is CameraViewScreenSideEffect.InitCamera -> {
                // Disconnecting the old session first means a repeated InitCamera leaves at most
                // one session open.
                sessionManager.value?.disconnect()
                sessionManager.value = videoSessionManagerFactory.create(it.cameraViewParams)
            }
            is CameraViewScreenSideEffect.ToggleAudio -> sessionManager.value?.setAudioTrackEnabled(it.isEnabled)
        }
    }
    CameraViewScreen(state = state, manager = sessionManager.value, onEvent = model::onEvent)
}
