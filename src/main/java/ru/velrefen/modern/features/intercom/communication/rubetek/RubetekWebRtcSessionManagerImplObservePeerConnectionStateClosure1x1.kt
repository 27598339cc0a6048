/*
 * Collects peer connection state changes, logs each one, and writes the matching
 * VideoConnectionState into the manager's state flow.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import kotlinx.coroutines.flow.FlowCollector

import org.webrtc.PeerConnection.PeerConnectionState

import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState

import timber.log.Timber

internal class RubetekWebRtcSessionManagerImplObservePeerConnectionStateClosure1x1(
    private val manager: RubetekWebRtcSessionManagerImpl
) : FlowCollector<PeerConnectionState> {

    override suspend fun emit(value: PeerConnectionState) {
        Timber.tag("RUBETEK_SESSION_MANAGER").i("[PeerConnectionState] $value")

        when (value) {

            // Only FAILED also tears the session down through disconnect before reporting ERROR.
            PeerConnectionState.FAILED -> {

                manager.disconnect()

                manager._connectionStateFlow.value = VideoConnectionState.ERROR
            }

            // A dropped or closed connection reports ERROR without calling disconnect. States such
            // as NEW or CONNECTING fall to the empty branch and leave the flow unchanged.
            PeerConnectionState.DISCONNECTED, PeerConnectionState.CLOSED -> {

                manager._connectionStateFlow.value = VideoConnectionState.ERROR
            }

            PeerConnectionState.CONNECTED -> {
                manager._connectionStateFlow.value = VideoConnectionState.SUCCESS
            }

            else -> {}
        }
    }
}
