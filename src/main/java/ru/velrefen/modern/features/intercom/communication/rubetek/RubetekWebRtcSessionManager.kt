/*
 * Adds to WebRtcSessionManager the calls a signalling session needs: a suspending start, a close,
 * and sending the local SDP and ICE candidates.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager

interface RubetekWebRtcSessionManager : WebRtcSessionManager {

    suspend fun startSession()

    fun closeSession()

    fun sendLocalSdp(sdp: SessionDescription)

    fun sendIceCandidate(candidate: IceCandidate)
}
