/*
 * Picks which intercom camera view to draw from the connection state of a WebRTC session manager.
 * The public composable collects that state and hands the matching loading, error or loaded
 * composable the caller's modifier. Only the loaded branch receives the session manager, video
 * settings, EGL context and the rotate, zoom and audio callbacks, which it passes unchanged to
 * WebRtcView.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.webrtc.EglBase

import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.WebRtcView
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBox
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState
import ru.velrefen.modern.ui.components.cards.BaseCard

private const val TAG = "[IntercomCameraFragment]"

@Composable
fun IntercomWebRtcCameraFragment(
    modifier: Modifier = Modifier,
    sessionManager: WebRtcSessionManager,
    videoSettingsState: VideoSettingsState,
    onReconnect: () -> Unit,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    onToggleAudioClicked: () -> Unit,
) {
    // Until the flow emits, the state reads as LOADING, so the first frame shows the loading view;
    // each new value triggers recomposition and may swap the shown branch.
    val connectionState by sessionManager.connectionStateFlow.collectAsState(
        initial = VideoConnectionState.LOADING
    )

    // Any state other than the three handled here draws nothing, leaving this slot empty.
    when (connectionState) {
        VideoConnectionState.LOADING -> IntercomCameraFragmentLoading(modifier = modifier)

        // The reconnect action is only forwarded; this composable never changes the state itself,
        // so the view leaves ERROR only when the session manager emits a new state.
        VideoConnectionState.ERROR -> IntercomCameraFragmentError(
            modifier = modifier,
            onReconnectClick = onReconnect,
        )

        VideoConnectionState.SUCCESS -> IntercomCameraFragmentLoaded(
            modifier = modifier,
            sessionManager = sessionManager,
            videoSettingsState = videoSettingsState,
            eglBaseContext = sessionManager.peerConnectionFactory.eglBaseContext,
            onRotateVideoClicked = onRotateVideoClicked,
            onZoomVideoClicked = onZoomVideoClicked,
            onToggleAudioClicked = onToggleAudioClicked,
        )

        else -> {}
    }
}

/**
 * Stacks a status row above the video card, start-aligned and 12 dp apart; the caller's modifier
 * applies to the column, not to the video view.
 */
@Composable
private fun IntercomCameraFragmentLoaded(
    modifier: Modifier = Modifier,
    sessionManager: WebRtcSessionManager,
    videoSettingsState: VideoSettingsState,
    eglBaseContext: EglBase.Context,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    onToggleAudioClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The status box is fixed to Loaded because this composable is only reached from the
        // SUCCESS branch.
        CameraStatusBox(state = CameraStatusBoxState.Loaded)

        BaseCard(modifier = Modifier.fillMaxWidth()) {
            // The video view gets a bare Modifier, so any layout from the caller reaches it only
            // through the enclosing column and card.
            WebRtcView(
                modifier = Modifier,
                sessionManager = sessionManager,
                videoSettingsState = videoSettingsState,
                eglBaseContext = eglBaseContext,
                onRotateVideoClicked = onRotateVideoClicked,
                onZoomVideoClicked = onZoomVideoClicked,
                onToggleAudioClicked = onToggleAudioClicked,
            )
        }
    }
}
