/*
 * Picks what the incoming-call screen shows in its camera area from the fragment state in
 * IncomingCallScreenState: a live video view, a black waiting screen with a spinner, or an error
 * view. In the loaded case, the video view depends on the runtime type of the VideoSessionManager,
 * either WebRtc or RTSP. Reconnect requests from both the video and error views go upward as
 * OnReconnectClick through onEvent.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.velrefen.modern.features.intercom.communication.video.RtspSessionManager
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.IntercomCameraFragmentError
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.RtspCameraFragment
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.WebRtcCameraFragment
import ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment.IntercomCameraFragmentState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.IncomingCallScreenState

@Composable
fun IncomingCallCameraFragment(
    state: IncomingCallScreenState,
    manager: VideoSessionManager?,
    onEvent: (IncomingCallScreenEvent) -> Unit
) {
    // Any state other than these three falls to else and leaves the camera area empty.
    when (state.intercomCameraFragmentState) {
        IntercomCameraFragmentState.Loaded ->
            IncomingCallFragmentLoaded(state, manager) { onEvent(IncomingCallScreenEvent.OnReconnectClick) }
        IntercomCameraFragmentState.Loading -> IncomingCallFragmentLoading()
        IntercomCameraFragmentState.Error -> IncomingCallFragmentError {
            onEvent(IncomingCallScreenEvent.OnReconnectClick)
        }
        else -> {}
    }
}

@Composable
fun IncomingCallFragmentLoaded(
    state: IncomingCallScreenState,
    manager: VideoSessionManager?,
    onReconnect: () -> Unit
) {
    // The branch is chosen by subclass, and the smart cast lets the manager be passed to the
    // matching fragment. A null or other manager leaves the area blank even while the state is
    // Loaded.
    when (manager) {
        is WebRtcSessionManager ->
            WebRtcCameraFragment(
                manager,
                state.videoSettingsState,
                onReconnect,
                {},
                {},
                {},
                true,
                state.controlButtonsState.openingDoorIndicatorState
            )

        is RtspSessionManager ->
            RtspCameraFragment(
                manager,
                state.videoSettingsState,
                onReconnect,
                {},
                {},
                true,
                state.controlButtonsState.openingDoorIndicatorState
            )

        else -> {}
    }
}

@Composable
fun IncomingCallFragmentLoading() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black
    ) {
        // The Box centers both children at the same spot, so the spinner and text are layered
        // rather than stacked.
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
            Text(text = "Ожидание видео...")
        }
    }
}

/**
 * With the default empty callback, the error view's reconnect action does nothing.
 */
@Composable
private fun IncomingCallFragmentError(
    onReconnectClick: () -> Unit = {}
) {
    IntercomCameraFragmentError(onReconnectClick)
}
