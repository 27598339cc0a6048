/*
 * Forwards each ICE candidate gathered by the local peer connection to the manager's
 * sendIceCandidate.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import org.webrtc.IceCandidate

internal class RubetekWebRtcSessionManagerImplPeerConnectionClosure2x2(
    private val manager: RubetekWebRtcSessionManagerImpl
) : (IceCandidate) -> Unit {

    override fun invoke(iceCandidate: IceCandidate) {
        manager.sendIceCandidate(iceCandidate)
    }
}
