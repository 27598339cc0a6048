/*
 * Runs a receive-only WebRTC session for an intercom video feed. It builds a subscriber peer
 * connection, sends a local SDP offer through the repository, and applies the returned answer. It
 * publishes the remote video track and a simplified connection state as flows. The init block
 * starts watching the peer state, and that first use triggers creation of the lazy connection.
 * onCameraSessionReady starts the single offer exchange, attachRenderer and cleanTrack route the
 * track to one view, and disconnect cancels the scope, so later launches on this manager do
 * nothing.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.sessions

import io.getstream.log.taggedLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnection
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerType
import ru.velrefen.modern.features.intercom.communication.webrtc.utils.stringify
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoTextureViewRenderer

import timber.log.Timber

class WebRtcSessionManagerImpl(
    override val intercomsRepository: IntercomsRepository,
    override val peerConnectionFactory: StreamPeerConnectionFactory,
    override val isAudioTrackEnabled: Boolean,
): WebRtcSessionManager {

    /**
     * Holds the SDP text of the first offer created. Once it is non-null, onCameraSessionReady
     * starts no further exchange.
     */
    private var offer: String? = null
    private var rendererView: VideoTextureViewRenderer? = null
    private var videoTrack: VideoTrack? = null

    private val logger by taggedLogger("Call:LocalWebRtcSessionManager")

    /**
     * SupervisorJob keeps a failing child, such as an answer request, from cancelling the state
     * observer.
     */
    private val sessionManagerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val mediaConstraints = MediaConstraints().apply {
        // Makes the offer negotiate receiving video from the remote side.
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
    }

    /**
     * The body refers to _remoteVideoTrackFlow, which is declared further down. This works because
     * the first access comes from init, which runs after both flows are initialized, so init must
     * stay below them.
     */
    private val peerConnection: StreamPeerConnection by lazy {
        peerConnectionFactory.makePeerConnection(
            coroutineScope = sessionManagerScope,
            enableStereo = isAudioTrackEnabled,
            configuration = peerConnectionFactory.rtcConfig,
            type = StreamPeerType.SUBSCRIBER,
            mediaConstraints = mediaConstraints,
            // publishes the incoming remote video track
            onVideoTrack = { rtpTransceiver ->
                val track = rtpTransceiver?.receiver?.track()
                if (track is VideoTrack) {
                    // A StateFlow keeps only the newest track, so a later video transceiver
                    // replaces an earlier one.
                    _remoteVideoTrackFlow.value = track
                }
            }
        )
    }

    private val _remoteVideoTrackFlow = MutableStateFlow<VideoTrack?>(null)
    override val remoteVideoTrackFlow: StateFlow<VideoTrack?> = _remoteVideoTrackFlow

    private val _connectionStateFlow = MutableStateFlow(VideoConnectionState.LOADING)
    override val connectionStateFlow: StateFlow<VideoConnectionState> = _connectionStateFlow

    init {
        observePeerConnectionState()
    }

    override fun attachRenderer(view: VideoTextureViewRenderer, track: VideoTrack) {
        // Returns early for the same view and track, so the view is not added as a sink twice.
        if (rendererView == view && videoTrack == track) return

        // Detaches the previous view first, so one track never feeds two renderers through this
        // manager.
        cleanTrack()
        rendererView = view
        videoTrack = track
        track.addSink(view)
    }

    override fun cleanTrack() {
        val oldView = rendererView
        val oldTrack = videoTrack
        // The sink is removed only while a view is attached. The fields are cleared in every case.
        if (oldView != null) {
            oldTrack?.removeSink(oldView)
            // The failure is logged and swallowed so the fields below are still reset.
            try {
                oldView.releasePointerCapture()
            } catch (e: Exception) {
                Timber.w("releasePointerCapture failed: ${e.message}")
            }
        }
        rendererView = null
        videoTrack = null
    }

    override fun onCameraSessionReady(cameraId: Long) {
        try {
            // The state goes back to LOADING on every call, even when an offer was already sent.
            _connectionStateFlow.value = VideoConnectionState.LOADING
            sessionManagerScope.launch {
                // The exchange runs only while no offer exists. For example, calling this twice
                // with camera 5 sends one offer.
                if (offer == null) {
                    createAndSendOffer(cameraId)
                }
            }
        } catch (e: Exception) {
            logger.e(e) { "Failed to add create sdp offer" }
        }
    }

    override fun setAudioTrackEnabled(enabled: Boolean) {
        peerConnection.setAudioTrackEnabled(enabled)
    }

    override fun hasAudioTrack(): Boolean {
        return peerConnection.hasRemoteAudioTrack
    }

    override fun disconnect() {
        try {
            // A StateFlow's replay cache holds only the current value, so this disposes just the
            // latest remote track.
            remoteVideoTrackFlow.replayCache.forEach { it?.dispose() }
            // Cancelling stops the state observer and any pending answer request before the
            // connection is closed.
            sessionManagerScope.cancel()
            val connection = peerConnection.connection
            connection?.close()
        } catch (e: Exception) {
            logger.e(e) { "Failed to disconnect. Exception: ${e.localizedMessage}" }
        }
    }

    private fun observePeerConnectionState() {
        sessionManagerScope.launch {
            // NEW and CONNECTING leave the state unchanged and CONNECTED maps to SUCCESS. FAILED
            // tears the session down, while DISCONNECTED and CLOSED only report ERROR.
            peerConnection.connectionStateFlow.collect { state ->
                when (state) {
                    PeerConnection.PeerConnectionState.NEW,
                    PeerConnection.PeerConnectionState.CONNECTING -> {}
                    PeerConnection.PeerConnectionState.CONNECTED -> {
                        _connectionStateFlow.value = VideoConnectionState.SUCCESS
                    }
                    PeerConnection.PeerConnectionState.FAILED -> {
                        // This cancels the scope that the collector runs in. The next line still
                        // runs because cancellation takes effect only at the next suspension
                        // point.
                        disconnect()
                        _connectionStateFlow.value = VideoConnectionState.ERROR
                    }
                    PeerConnection.PeerConnectionState.DISCONNECTED,
                    PeerConnection.PeerConnectionState.CLOSED -> {
                        _connectionStateFlow.value = VideoConnectionState.ERROR
                    }
                }
            }
        }
    }

    private suspend fun createAndSendOffer(intercomId: Long) {
        try {
            // A failed offer is thrown here and logged by the catch below.
            val description = peerConnection.createOffer()
                .getOrThrow()
            offer = description.description

            peerConnection.setLocalDescription(description)
                .onSuccess {
                    // The answer request runs in its own coroutine, so this method returns, and
                    // logs, without waiting for the answer.
                    sessionManagerScope.launch {
                        when (val result = intercomsRepository.getSdpAnswer(intercomId, description.description)) {
                            is ResponseResult.Success<*> -> result.data?.let {
                                // Success data is taken as the answer SDP text. Null data leaves
                                // the state unchanged.
                                handleAnswer(it as String)
                            }
                            is ResponseResult.Error -> {
                                logger.d { "[SDP] error" }
                                _connectionStateFlow.value = VideoConnectionState.ERROR
                            }
                            else -> {}
                        }
                    }
                }

            logger.d { "[SDP] send offer: ${description.stringify()}" }
        } catch (e: Exception) {
            logger.e(e) { "Failed to create and send offer" }
        }
    }

    private suspend fun handleAnswer(sdp: String) {
        // Wraps the raw SDP text as an ANSWER. The result of setting it is not checked here, and
        // connection success or failure shows up through the observed peer state.
        val description = SessionDescription(SessionDescription.Type.ANSWER, sdp)
        peerConnection.setRemoteDescription(description)
    }
}
