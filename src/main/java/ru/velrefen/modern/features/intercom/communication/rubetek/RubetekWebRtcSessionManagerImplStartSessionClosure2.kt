/*
 * Routes JSON-RPC messages from the signalling channel to the manager. Results go to
 * handleJsonRpcResult, SDP notifications go to handleSdpNotification, and remote ICE candidates go
 * straight into the peer connection. An error message ends the session.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import kotlinx.coroutines.flow.FlowCollector

import org.webrtc.IceCandidate

import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.communication.websocket.JsonRpcMessage

import timber.log.Timber

internal class RubetekWebRtcSessionManagerImplStartSessionClosure2(
    private val manager: RubetekWebRtcSessionManagerImpl
) : FlowCollector<JsonRpcMessage> {

    override suspend fun emit(value: JsonRpcMessage) {
        when (value) {
            is JsonRpcMessage.Result -> {
                manager.handleJsonRpcResult(value)
            }

            is JsonRpcMessage.Notification -> {
                // Notifications with any other method name are ignored.
                when (value.method) {

                    "webrtc_sdp" -> {
                        manager.handleSdpNotification(value)
                    }

                    "webrtc_ice_candidate" -> {

                        // The candidate is built from the params' sdpMid, sdpMLineIndex and
                        // candidate fields, in the order the IceCandidate constructor takes them.
                        val iceCandidate = IceCandidate(
                            value.params.getString("sdpMid"),
                            value.params.getInt("sdpMLineIndex"),
                            value.params.getString("candidate")
                        )
                        manager.peerConnection.addIceCandidate(iceCandidate)
                    }
                }
            }

            is JsonRpcMessage.Error -> {

                // The state is set to ERROR first, then the connection is torn down, and the
                // message is logged last.
                manager._connectionStateFlow.value = VideoConnectionState.ERROR

                manager.disconnect()

                Timber.tag("RUBETEK_SESSION_MANAGER").e("[JsonRpcMessage.Error] $value")
            }
        }
    }
}
