/*
 * Chooses which camera view to show from the live connection state of an RTSP session. The state
 * flow is collected as Compose state, so each new emission recomposes this function and swaps
 * between the loading, error and video views.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import ru.velrefen.modern.features.intercom.communication.video.RtspSessionManager
import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState

/**
 * isIncomingCall is passed only to the error view, and doorOpeningIndicatorState is passed only to
 * the video view.
 */
@Suppress("FunctionName")
@Composable
fun RtspCameraFragment(
    sessionManager: RtspSessionManager,
    videoSettingsState: VideoSettingsState,
    onRetry: () -> Unit,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    isIncomingCall: Boolean = false,
    doorOpeningIndicatorState: DoorOpeningIndicatorState = DoorOpeningIndicatorState.Gone
) {

    // LOADING is shown until the flow emits its first value.
    val state by sessionManager.connectionStateFlow.collectAsState(VideoConnectionState.LOADING)
    // Any state other than these three draws nothing.
    when(state) {
        VideoConnectionState.LOADING -> CameraFragmentLoading()
        VideoConnectionState.ERROR -> CameraFragmentError(isIncomingCall, onRetry)
        VideoConnectionState.SUCCESS -> RtspView(
            sessionManager = sessionManager,
            videoSettingsState = videoSettingsState,
            doorOpeningIndicatorState = doorOpeningIndicatorState,
            onRotateVideoClicked = onRotateVideoClicked,
            onZoomVideoClicked = onZoomVideoClicked
        )
        else -> { }
    }
}
