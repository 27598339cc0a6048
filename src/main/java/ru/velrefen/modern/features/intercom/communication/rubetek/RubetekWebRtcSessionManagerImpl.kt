/*
 * Runs one receive-side WebRTC video session with an intercom, using a JSON-RPC WebSocket for
 * signalling. startSession connects, sends the token in an auth call and then collects incoming
 * messages. A result with id 1 either requests the stream with webrtc_open or tears the socket
 * down and starts over, and SDP notifications are answered through the lazily built subscriber
 * peer connection. The peer connection's state is copied into connectionStateFlow, while
 * attachRenderer and cleanTrack keep one video track wired to one renderer view. All coroutines
 * share sessionManagerScope, so after closeSession or disconnect nothing launched here runs again.
 */
package ru.velrefen.modern.features.intercom.communication.rubetek

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack
import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnection
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerType
import ru.velrefen.modern.features.intercom.communication.websocket.JsonRpcMessage
import ru.velrefen.modern.features.intercom.communication.websocket.WebSocketClient
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoTextureViewRenderer
import timber.log.Timber

internal class RubetekWebRtcSessionManagerImpl(
    override val intercomsRepository: IntercomsRepository,
    override val peerConnectionFactory: StreamPeerConnectionFactory,
    override val isAudioTrackEnabled: Boolean,
    private val webSocketClient: WebSocketClient<JsonRpcMessage>,
    private val webRtcToken: String
) : RubetekWebRtcSessionManager {

    private companion object {
        const val LOG_TAG = "RUBETEK_SESSION_MANAGER"
    }

    /**
     * SupervisorJob keeps one failing child, such as the message collector, from cancelling the
     * state observer; closeSession cancels the whole scope, and launches on a cancelled scope do
     * not run.
     */
    internal val sessionManagerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Both mandatory entries ask the remote side to send audio and video.
     */
    private val mediaConstraints = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
    }

    /**
     * These two fields record which view is currently a sink of which track, so attachRenderer can
     * skip repeat calls and cleanTrack knows what to detach.
     */
    private var rendererView: VideoTextureViewRenderer? = null
    private var videoTrack: VideoTrack? = null

    /**
     * The default lazy is synchronized, so the first access, from whichever thread makes it,
     * builds exactly one connection. The onIceCandidate and onVideoTrack callbacks are instances
     * of RubetekWebRtcSessionManagerImplPeerConnectionClosure2x2 and
     * RubetekWebRtcSessionManagerImplPeerConnectionClosure2x1 holding this manager.
     */
    internal val peerConnection: StreamPeerConnection by lazy {
        peerConnectionFactory.makePeerConnection(
            coroutineScope = sessionManagerScope,
            configuration = peerConnectionFactory.rtcConfig,
            type = StreamPeerType.SUBSCRIBER,
            mediaConstraints = mediaConstraints,
            enableStereo = isAudioTrackEnabled,
            onIceCandidate = RubetekWebRtcSessionManagerImplPeerConnectionClosure2x2(this),
            onVideoTrack = RubetekWebRtcSessionManagerImplPeerConnectionClosure2x1(this)
        )
    }

    internal val _remoteVideoTrackFlow = MutableStateFlow<VideoTrack?>(null)
    override val remoteVideoTrackFlow: StateFlow<VideoTrack?> = _remoteVideoTrackFlow
    internal val _connectionStateFlow = MutableStateFlow(VideoConnectionState.LOADING)
    override val connectionStateFlow: StateFlow<VideoConnectionState> = _connectionStateFlow

    /**
     * Initializers run in textual order, and this block sits after every field, so the launched
     * observer finds the flows and mediaConstraints already set.
     */
    init {
        observePeerConnectionState()
    }

    override fun attachRenderer(view: VideoTextureViewRenderer, track: VideoTrack) {
        // Re-attaching the same view and track does nothing; a change in either detaches the old
        // pair first. If the track was already disposed, addSink throws IllegalStateException and
        // both fields stay null, since cleanTrack has just cleared them.
        if (rendererView != view || videoTrack != track) {
            cleanTrack()
            try {
                track.addSink(view)
                rendererView = view
                videoTrack = track
            } catch (e: IllegalStateException) {
                Timber.tag(LOG_TAG)
                    .e("[attachRenderer] Cannot add sink: track is disposed (${e.message})")
            }
        }
    }

    override fun cleanTrack() {
        // The sink is removed only when a view was attached, but both fields are reset afterwards
        // either way.
        rendererView?.let { view ->
            videoTrack?.removeSink(view)
            try {
                view.releasePointerCapture()
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e("[cleanTrack] releasePointerCapture() failed: ${e.message}")
            }
        }
        rendererView = null
        videoTrack = null
    }

    override fun onCameraSessionReady(cameraId: Long) {
        // The catch covers only the launch itself; an exception thrown inside startSession is
        // raised in the coroutine, not here.
        try {
            sessionManagerScope.launch {
                Timber.tag(LOG_TAG).d("[onSessionScreenReady] startSession")
                startSession()
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
                .e("[onSessionScreenReady] failed to add create sdp offer")
        }
    }

    override suspend fun startSession() {

        // The state is reset to LOADING on every start, including the restart after a non-success
        // auth reply.
        _connectionStateFlow.value = VideoConnectionState.LOADING
        webSocketClient.connect()
        webSocketClient.sendJson("auth", mapOf("token" to webRtcToken))
        // collect suspends until the incoming flow completes or the coroutine is cancelled, so the
        // caller's coroutine stays busy for the whole session.
        webSocketClient.incomingMessages.collect(RubetekWebRtcSessionManagerImplStartSessionClosure2(this))
    }

    override fun sendLocalSdp(sdp: SessionDescription) {
        // canonicalForm gives the lowercase type name, for example "offer" or "answer", which
        // handleSdpNotification also accepts on the way in.
        webSocketClient.sendJson(
            method = "webrtc_sdp",
            params = mapOf(
                "type" to sdp.type.canonicalForm(),
                "sdp" to sdp.description
            )
        )
    }

    override fun sendIceCandidate(candidate: IceCandidate) {
        // The keys mirror IceCandidate's fields, and candidate.sdp carries the candidate line
        // itself.
        webSocketClient.sendJson(
            method = "webrtc_ice_candidate",
            params = mapOf(
                "sdpMid" to candidate.sdpMid,
                "sdpMLineIndex" to candidate.sdpMLineIndex,
                "candidate" to candidate.sdp
            )
        )
    }

    override fun closeSession() {
        // Cancelling first stops message collection and state observation before the socket and
        // connection go away.
        sessionManagerScope.cancel()
        webSocketClient.sendJson("webrtc_close", emptyMap())
        webSocketClient.close()
        try {
            // connection is nullable, so nothing is closed when there is no native connection;
            // errors from close are logged and not rethrown.
            peerConnection.connection?.close()
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e("[closeSession] error : ${e.localizedMessage}")
        }
        Timber.tag(LOG_TAG).d("[closeSession]")
    }

    override fun setAudioTrackEnabled(enabled: Boolean) {
        peerConnection.setAudioTrackEnabled(enabled)
    }

    override fun hasAudioTrack(): Boolean {
        return peerConnection.hasRemoteAudioTrack
    }

    override fun disconnect() {
        try {
            cleanTrack()
            // A StateFlow's replayCache holds just its current value, so at most one track is
            // disposed. cleanTrack has already run, so the sink is detached before the track is
            // freed. tryEmit on a MutableStateFlow always succeeds, so collectors then see null.
            _remoteVideoTrackFlow.replayCache.forEach { it?.dispose() }
            _remoteVideoTrackFlow.tryEmit(null)
            closeSession()
        } catch (e: Exception) {
            // An exception in any step skips the remaining ones; for example, a failure in
            // cleanTrack leaves the session open.
            Timber.tag(LOG_TAG).e("[onDisconnect] failed to disconnect: ${e.localizedMessage}")
        }
    }

    @Throws(JSONException::class)
    internal suspend fun handleSdpNotification(message: JsonRpcMessage.Notification) {
        // getString throws JSONException when "sdp" or "type" is missing. The type is matched
        // case-insensitively, so "ANSWER" maps to ANSWER, while any other value throws
        // IllegalArgumentException.
        val sdpValue = message.params.getString("sdp")
        val kind = message.params.getString("type")
        val descriptor = SessionDescription(
            when (kind.lowercase()) {
                "offer" -> SessionDescription.Type.OFFER
                "answer" -> SessionDescription.Type.ANSWER
                else -> throw IllegalArgumentException("Unknown SDP type: $kind")
            },
            sdpValue
        )
        // An offer needs a reply, so it goes through handleOffer; an answer only sets the remote
        // description. The else branch is not reached, because descriptor is built from those two
        // types only.
        when (descriptor.type) {
            SessionDescription.Type.OFFER -> handleOffer(descriptor)
            SessionDescription.Type.ANSWER -> peerConnection.setRemoteDescription(descriptor)
            else -> Unit
        }
    }

    /** Maps the peer connection state changes onto the session state. */
    private fun observePeerConnectionState() {
        // The collection lasts until sessionManagerScope or its children are cancelled, which is
        // why handleJsonRpcResult calls this again after cancelChildren.
        sessionManagerScope.launch {
            peerConnection.connectionStateFlow.collect(
                RubetekWebRtcSessionManagerImplObservePeerConnectionStateClosure1x1(this@RubetekWebRtcSessionManagerImpl)
            )
        }
    }

    private suspend fun handleOffer(sdp: SessionDescription) {
        // A return inside these inline onFailure lambdas leaves handleOffer, so any failed step
        // stops the exchange and no answer is sent. The remote description must be set before
        // createAnswer, and the local one before the answer goes out.
        peerConnection.setRemoteDescription(sdp)
            .onFailure { throwable ->
                Timber.tag(LOG_TAG)
                    .e("[handleOffer] failed to set remote description: ${throwable.localizedMessage}")
                return
            }

        val answer = try {
            peerConnection.createAnswer().getOrThrow()
        } catch (throwable: Exception) {
            Timber.tag(LOG_TAG).e("[handleOffer] failed to create Answer: ${throwable.localizedMessage}")
            return
        }

        peerConnection.setLocalDescription(answer)
            .onFailure { throwable ->
                Timber.tag(LOG_TAG)
                    .e("[handleOffer] failed to set local description: ${throwable.localizedMessage}")
                return
            }

        webSocketClient.sendJson(
            method = "webrtc_sdp",
            params = mapOf(
                "type" to answer.type.canonicalForm(),
                "sdp" to answer.description
            )
        )
    }

    internal fun handleJsonRpcResult(result: JsonRpcMessage.Result) {
        // Results with any other id are ignored.
        when (result.id) {
            1 -> {
                // Anything but the exact string "success" takes the restart path.
                if (result.result == "success") {
                    webSocketClient.sendJson(
                        method = "webrtc_open",
                        params = mapOf(
                            "mode" to 1,
                            "channelId" to 2
                        )
                    )
                } else {
                    // Only the running coroutines are cancelled, so sessionManagerScope stays
                    // active for the launch below.
                    sessionManagerScope.coroutineContext.cancelChildren()
                    webSocketClient.sendJson("webrtc_close", emptyMap())
                    webSocketClient.close()
                    // cancelChildren also stopped the state observer, so it is started again
                    // before the new session. Each non-success reply starts another attempt, and
                    // no retry count is kept here.
                    observePeerConnectionState()
                    sessionManagerScope.launch {
                        Timber.tag(LOG_TAG).d("[onReconnect]")
                        startSession()
                    }
                }
            }
        }
    }
}
