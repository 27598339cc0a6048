/*
 * Handles a transceiver reported by the peer connection: if its receiver carries a video track,
 * that track is emitted into the manager's remote video flow.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import kotlinx.coroutines.launch

import org.webrtc.MediaStreamTrack
import org.webrtc.RtpTransceiver
import org.webrtc.VideoTrack

internal class RubetekWebRtcSessionManagerImplPeerConnectionClosure2x1(
    private val manager: RubetekWebRtcSessionManagerImpl
) : (RtpTransceiver?) -> Unit {

    override fun invoke(trans: RtpTransceiver?) {
        val track = trans?.receiver?.track()
        // A null transceiver, receiver or track, or an audio track, fails this check and is
        // ignored. The check is what lets the cast below hold.
        if (track?.kind() == MediaStreamTrack.VIDEO_TRACK_KIND) {
            val videoTrack = track as VideoTrack
            // emit suspends, so it runs in a coroutine on the manager's scope and invoke returns
            // without waiting.
            manager.sessionManagerScope.launch {

                manager._remoteVideoTrackFlow.emit(videoTrack)
            }
        }
    }
}
