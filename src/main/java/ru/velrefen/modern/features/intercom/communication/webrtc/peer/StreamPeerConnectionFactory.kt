/*
 * Sets up WebRTC for the app's video connections: a shared EGL context, a unified-plan
 * configuration built from the given ICE servers, and one native factory. That factory uses video
 * codecs bound to the EGL context and a Java audio device module. makePeerConnection wraps the
 * caller's callbacks in a StreamPeerConnection. It then asks the factory for a native connection
 * that reports to that wrapper and hands that connection back to the wrapper through initialize.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.peer

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpTransceiver
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Builds [StreamPeerConnection]s on one native [PeerConnectionFactory], which is made (and the
 * WebRTC library loaded) on the first connection only.
 */
class StreamPeerConnectionFactory(
    private val context: Context,
    iceServers: List<PeerConnection.IceServer> = emptyList(),
) {

    /**
     * Created on first access and shared by the decoder and encoder factories; it is the kind of
     * context a renderer's init takes as its shared context.
     */
    val eglBaseContext: EglBase.Context by lazy { EglBase.create().eglBaseContext }

    /**
     * makePeerConnection uses whatever configuration it is passed, which need not be this one.
     */
    val rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
        sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
    }

    private val factory: PeerConnectionFactory by lazy {
        // PeerConnectionFactory.initialize must run before the builder is used, so both sit in the
        // same block.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions()
        )
        PeerConnectionFactory.builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBaseContext))
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBaseContext, true, true))
            .setAudioDeviceModule(JavaAudioDeviceModule.builder(context).createAudioDeviceModule())
            .createPeerConnectionFactory()
    }

    /**
     * enableStereo is the remote audio track's enabled flag; onVideoTrack gets each transceiver of
     * a received track and onIceCandidate each local candidate.
     */
    internal fun makePeerConnection(
        coroutineScope: CoroutineScope,
        configuration: PeerConnection.RTCConfiguration,
        type: StreamPeerType,
        mediaConstraints: MediaConstraints,
        enableStereo: Boolean = false,
        onIceCandidate: ((IceCandidate) -> Unit)? = null,
        onVideoTrack: ((RtpTransceiver?) -> Unit)? = null,
    ): StreamPeerConnection {
        // onStreamAdded and onNegotiationNeeded are passed as null, so those events are not
        // forwarded to any caller from here.
        val peerConnection = StreamPeerConnection(
            coroutineScope = coroutineScope,
            isAudioTrackEnabled = enableStereo,
            type = type,
            mediaConstraints = mediaConstraints,
            onStreamAdded = null,
            onNegotiationNeeded = null,
            onVideoTrack = onVideoTrack,
            onIceCandidateGenerated = onIceCandidate,
        )
        // The wrapper is the native connection's observer. requireNotNull throws
        // IllegalArgumentException if the factory returns no connection.
        val connection = requireNotNull(factory.createPeerConnection(configuration, peerConnection))
        // initialize comes last because the wrapper has to exist before the native connection that
        // reports to it.
        return peerConnection.apply { initialize(connection) }
    }
}
