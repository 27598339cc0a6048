/*
 * Builds a WebRTC session manager for one camera video session and picks the implementation from
 * the intercom provider in the session params. Both branches wrap the application context in a
 * StreamPeerConnectionFactory, and both pass on the repository and the audio-track flag. Only the
 * provider-specific branch adds a fixed ICE server list, a new WebSocket client and the session's
 * webrtc token. Any provider value other than the matched one takes the default branch.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.sessions

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.webrtc.PeerConnection
import ru.velrefen.modern.features.intercom.communication.rubetek.RubetekWebRtcSessionManagerImpl
import ru.velrefen.modern.features.intercom.communication.rubetek.RubetekWebSocketClientImpl
import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory
import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class WebRtcSessionManagerFactoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : WebRtcSessionManagerFactory {

    override fun create(
        cameraVideoSessionParams: CameraVideoSessionParams,
        intercomsRepository: IntercomsRepository,
    ): WebRtcSessionManager {
        // Rubetek intercoms use their own TURN server and signaling socket
        return if (cameraVideoSessionParams.intercomProvider == IntercomProvider.RUBETEK) {
            // A single TURN entry with a fixed username and password, built on every call and
            // handed to this branch's peer connection factory.
            val iceServers = listOf(
                PeerConnection.IceServer
                    .builder("turn:turn.rubetek.com:3478")
                    .setUsername("<turn-username>")
                    .setPassword("<turn-password>")
                    .createIceServer()
            )
            // Each call creates a new WebSocket client, so two managers never share a client
            // instance; webrtcToken is passed through as is.
            RubetekWebRtcSessionManagerImpl(
                intercomsRepository,
                StreamPeerConnectionFactory(context, iceServers),
                cameraVideoSessionParams.isAudioTrackEnabled,
                RubetekWebSocketClientImpl(),
                cameraVideoSessionParams.webrtcToken,
            )
        } else {
            // This branch uses the factory constructor that takes only the context, with no ICE
            // server list given here.
            WebRtcSessionManagerImpl(
                intercomsRepository,
                StreamPeerConnectionFactory(context),
                cameraVideoSessionParams.isAudioTrackEnabled,
            )
        }
    }
}
