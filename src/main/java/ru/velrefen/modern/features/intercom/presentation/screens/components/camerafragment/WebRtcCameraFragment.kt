/*
 * Chooses what the camera area shows from the session manager's connection state: a loading
 * placeholder, the live WebRTC video view, or an error screen with retry. The state flow is
 * collected as Compose state, so each emission recomposes this function and switches the branch.
 * The click callbacks pass unchanged to the chosen child.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState

@Composable
fun WebRtcCameraFragment(
    sessionManager: WebRtcSessionManager,
    videoSettingsState: VideoSettingsState,
    onRetry: () -> Unit,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    onToggleAudioClicked: () -> Unit,
    isIncomingCall: Boolean = false,
    doorOpeningIndicatorState: DoorOpeningIndicatorState = DoorOpeningIndicatorState.Gone
) {
    // Starting at LOADING means the first composition shows the placeholder before the manager has
    // emitted any state.
    val connectionState by sessionManager.connectionStateFlow.collectAsState(
        initial = VideoConnectionState.LOADING
    )

    when (connectionState) {
        VideoConnectionState.LOADING -> {
            CameraFragmentLoading()
        }

        VideoConnectionState.SUCCESS -> {
            // The renderer is given the EGL context of the session's peer connection factory, so
            // it draws on the same GL context as that factory.
            WebRtcView(
                Modifier,
                sessionManager = sessionManager,
                videoSettingsState = videoSettingsState,
                eglBaseContext = sessionManager.peerConnectionFactory.eglBaseContext,
                state = doorOpeningIndicatorState,
                onRotateVideoClicked = onRotateVideoClicked,
                onZoomVideoClicked = onZoomVideoClicked,
                onToggleAudioClicked = onToggleAudioClicked
            )
        }

        VideoConnectionState.ERROR -> {
            // The isIncomingCall flag defaults to false, so callers that omit it get the
            // non-incoming-call error view.
            CameraFragmentError(isIncomingCall, onRetry)
        }
    }
}
