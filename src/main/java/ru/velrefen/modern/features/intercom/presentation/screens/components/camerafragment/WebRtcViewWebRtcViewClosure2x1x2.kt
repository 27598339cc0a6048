/*
 * Given a view, launches a coroutine in setupScope that attaches the view to the remote video
 * track through the session manager. If there is no track yet, nothing is attached and this code
 * does not retry.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.webrtc.VideoTrack
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoTextureViewRenderer

internal class WebRtcViewWebRtcViewClosure2x1x2(
    private val setupScope: CoroutineScope,
    private val remoteVideoTrackState: State<VideoTrack?>,
    private val sessionManager: WebRtcSessionManager,
) : (VideoTextureViewRenderer) -> Unit {
    override fun invoke(view: VideoTextureViewRenderer) {
        setupScope.launch {
            // The state is read inside the coroutine, so the track used is the one present when
            // the coroutine runs, not when invoke was called.
            val currentTrack = remoteVideoTrackState.value
            if (currentTrack != null) {
                sessionManager.attachRenderer(view, currentTrack)
            }
        }
    }
}
