/*
 * Chooses the camera view from the runtime type of the video session manager it gets: a WebRTC
 * view, an RTSP view, or a loading placeholder. Both stream views take the video settings from the
 * screen state and the retry, rotate and zoom callbacks. Only the WebRTC view also takes the audio
 * toggle. The function keeps no state of its own, so each recomposition chooses again from the
 * manager it is given.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview.components

import androidx.compose.runtime.Composable

import ru.velrefen.modern.features.intercom.communication.video.RtspSessionManager
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.CameraViewScreenState
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraFragmentLoading
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.RtspCameraFragment
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.WebRtcCameraFragment

@Composable
fun CameraViewFragment(
    state: CameraViewScreenState,
    manager: VideoSessionManager?,
    onRetry: () -> Unit,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    onToggleAudioClicked: () -> Unit,
) {
    // The type checks smart-cast the manager for each branch. A null manager, or one of any other
    // VideoSessionManager type, reaches the else branch.
    when {
        manager is WebRtcSessionManager -> {
            WebRtcCameraFragment(
                manager,
                state.cameraState.videoSettingsState,
                onRetry,
                onRotateVideoClicked,
                onZoomVideoClicked,
                onToggleAudioClicked,
            )
        }
        manager is RtspSessionManager -> {
            RtspCameraFragment(
                manager,
                state.cameraState.videoSettingsState,
                onRetry,
                onRotateVideoClicked,
                onZoomVideoClicked,
            )
        }
        else -> {
            // No session yet: show the loading placeholder
            CameraFragmentLoading()
        }
    }
}
