// Stand-in for the WebRTC engine (io.getstream:stream-webrtc-android, served, but its native engine
// jingle_peerconnection_so can't load on the JVM): only the members this app calls, with no network, media or GL.
// A PeerConnection keeps its local and remote SessionDescriptions and walks the offer/answer states; createOffer asks
// for what the MediaConstraints' OfferToReceiveAudio/Video ask, createAnswer accepts each section of the remote offer
// (a section the remote sends becomes recvonly, any other inactive: no local tracks are ever sent). Each audio or
// video section the remote sends gives the Observer onTrack and onAddTrack with an AudioTrack or VideoTrack that
// never delivers a frame. Once both descriptions are set, it reports one host candidate (onIceCandidate) and goes
// CHECKING/CONNECTING then CONNECTED; close() reports CLOSED. As in the library, the observers hear of it all on one
// signalling thread. EglBase, EglRenderer and GlRectDrawer hold no GL context and draw nothing.
package org.webrtc

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Looper
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.webrtc.audio.JavaAudioDeviceModule

private val signalingThread = Executors.newSingleThreadExecutor { Thread(it, "signaling_thread").apply { isDaemon = true } }

private fun rnd(n: Int) = (1..n).map { "abcdefghijklmnopqrstuvwxyz0123456789"[SecureRandom().nextInt(36)] }.joinToString("")

class EglBase private constructor() {
    val eglBaseContext = EglBase.Context()

    class Context internal constructor()

    companion object {
        val CONFIG_PLAIN = IntArray(0)

        fun create() = EglBase()
    }
}

class GlRectDrawer

object RendererCommon {
    interface RendererEvents {
        fun onFirstFrameRendered()
        fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int)
    }
}

class EglRenderer(val name: String) {
    fun init(sharedContext: EglBase.Context, configAttributes: IntArray, drawer: GlRectDrawer) = Unit
    fun onFrame(frame: VideoFrame) = Unit
    fun setLayoutAspectRatio(layoutAspectRatio: Float) = Unit
    fun createEglSurface(surfaceTexture: SurfaceTexture) = Unit
    /**
     * Runs the callback at once on the calling thread, whereas the library posts the release to
     * its render thread and runs the callback there, running it at once only when no render thread
     * exists.
     */
    fun releaseEglSurface(completionCallback: Runnable) = completionCallback.run()
    fun release() = Unit
}

object ThreadUtils {
    fun checkIsOnMainThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not on main thread!" }

    fun awaitUninterruptibly(latch: CountDownLatch) {
        var interrupted = false
        while (true) {
            try {
                latch.await()
                break
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) Thread.currentThread().interrupt()
    }
}

/** No frame is ever made: the stand-in delivers no video. */
class VideoFrame private constructor(val rotatedWidth: Int, val rotatedHeight: Int, val rotation: Int)

interface VideoSink {
    fun onFrame(frame: VideoFrame)
}

open class MediaStreamTrack internal constructor(private val id: String, private val kind: String) {
    enum class State { LIVE, ENDED }

    private var enabled = true
    private var state = State.LIVE
    protected var disposed = false

    fun id() = id
    fun kind() = kind
    fun enabled() = enabled
    fun state() = state

    /**
     * Never checks for disposal and always reports true, whereas in the library setEnabled on a
     * disposed track throws IllegalStateException and otherwise returns what the native engine
     * reports.
     */
    fun setEnabled(enable: Boolean): Boolean {
        enabled = enable
        return true
    }

    internal fun end() {
        state = State.ENDED
    }

    open fun dispose() {
        disposed = true
        state = State.ENDED
    }

    companion object {
        const val AUDIO_TRACK_KIND = "audio"
        const val VIDEO_TRACK_KIND = "video"
    }
}

class AudioTrack internal constructor(id: String) : MediaStreamTrack(id, AUDIO_TRACK_KIND)

class VideoTrack internal constructor(id: String) : MediaStreamTrack(id, VIDEO_TRACK_KIND) {
    private val sinks = mutableSetOf<VideoSink>()

    fun addSink(sink: VideoSink) {
        check(!disposed) { "MediaStreamTrack has been disposed." }
        synchronized(sinks) { sinks += sink }
    }

    fun removeSink(sink: VideoSink) {
        synchronized(sinks) { sinks -= sink }
    }

    override fun dispose() {
        synchronized(sinks) { sinks.clear() }
        super.dispose()
    }
}

class MediaStream internal constructor(val id: String) {
    val audioTracks = mutableListOf<AudioTrack>()
    val videoTracks = mutableListOf<VideoTrack>()

    override fun toString() = "[$id:A=${audioTracks.size}:V=${videoTracks.size}]"
}

class RtpReceiver internal constructor(private val track: MediaStreamTrack) {
    fun track(): MediaStreamTrack? = track
}

class RtpTransceiver internal constructor(val receiver: RtpReceiver)

class DataChannel private constructor()

class CandidatePairChangeEvent private constructor()

class IceCandidateErrorEvent private constructor(
    val address: String, val port: Int, val url: String, val errorCode: Int, val errorText: String,
)

class IceCandidate(val sdpMid: String, val sdpMLineIndex: Int, val sdp: String) {
    override fun toString() = "$sdpMid:$sdpMLineIndex:$sdp"
}

class SessionDescription(val type: Type, val description: String) {
    /**
     * Lacks the library's PRANSWER and ROLLBACK types, so only a full offer or answer can be set
     * here.
     */
    enum class Type {
        OFFER, ANSWER;

        fun canonicalForm() = name.lowercase()
    }
}

interface SdpObserver {
    fun onCreateSuccess(description: SessionDescription?)
    fun onSetSuccess()
    fun onCreateFailure(message: String?)
    fun onSetFailure(message: String?)
}

class MediaConstraints {
    class KeyValuePair(val key: String, val value: String) {
        override fun toString() = "$key: $value"
    }

    /**
     * Only the mandatory list exists here, whereas the library also has an optional list;
     * createOffer here reads the OfferToReceive keys from mandatory alone.
     */
    val mandatory = mutableListOf<KeyValuePair>()

    override fun toString() = "mandatory: $mandatory"
}

class DefaultVideoDecoderFactory(eglContext: EglBase.Context?)

class DefaultVideoEncoderFactory(eglContext: EglBase.Context?, enableIntelVp8Encoder: Boolean, enableH264HighProfile: Boolean)

class PeerConnectionFactory private constructor() {

    class InitializationOptions private constructor() {
        class Builder internal constructor(private val context: Context) {
            fun createInitializationOptions() = InitializationOptions()
        }

        companion object {
            fun builder(context: Context) = Builder(context)
        }
    }

    class Builder internal constructor() {
        /**
         * These setters ignore their argument, whereas the library hands the codec factories and
         * audio module to the engine.
         */
        fun setVideoDecoderFactory(factory: DefaultVideoDecoderFactory) = this
        fun setVideoEncoderFactory(factory: DefaultVideoEncoderFactory) = this
        fun setAudioDeviceModule(module: JavaAudioDeviceModule) = this
        fun createPeerConnectionFactory() = PeerConnectionFactory()
    }

    /**
     * Never returns null here and ignores the configuration, whereas the library gives null when
     * the native engine can't make a connection.
     */
    fun createPeerConnection(rtcConfig: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? =
        PeerConnection(observer)

    companion object {
        // Does nothing, whereas the library loads and starts the native engine here and refuses to
        // build a factory until this has been called.
        fun initialize(options: InitializationOptions) = Unit

        fun builder() = Builder()
    }
}

class PeerConnection internal constructor(private val events: Observer) {

    enum class SdpSemantics { UNIFIED_PLAN }
    /**
     * Lacks the library's HAVE_LOCAL_PRANSWER and HAVE_REMOTE_PRANSWER states.
     */
    enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }
    enum class IceGatheringState { NEW, GATHERING, COMPLETE }
    /**
     * Lacks the library's COMPLETED, FAILED and DISCONNECTED states.
     */
    enum class IceConnectionState { NEW, CHECKING, CONNECTED, CLOSED }
    enum class PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    class IceServer private constructor(val urls: List<String>, val username: String, val password: String) {
        class Builder internal constructor(private val urls: List<String>) {
            private var username = ""
            private var password = ""

            fun setUsername(username: String) = apply { this.username = username }
            fun setPassword(password: String) = apply { this.password = password }
            fun createIceServer() = IceServer(urls, username, password)
        }

        companion object {
            fun builder(uri: String) = Builder(listOf(uri))
        }
    }

    class RTCConfiguration(val iceServers: List<IceServer>) {
        var sdpSemantics = SdpSemantics.UNIFIED_PLAN
    }

    interface Observer {
        fun onSignalingChange(newState: SignalingState?)
        fun onIceConnectionChange(newState: IceConnectionState?)
        fun onStandardizedIceConnectionChange(newState: IceConnectionState?) {}
        fun onConnectionChange(newState: PeerConnectionState?) {}
        fun onIceConnectionReceivingChange(receiving: Boolean)
        fun onIceGatheringChange(newState: IceGatheringState?)
        fun onIceCandidate(candidate: IceCandidate?)
        fun onIceCandidateError(event: IceCandidateErrorEvent?) {}
        fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?)
        fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {}
        fun onAddStream(stream: MediaStream?)
        fun onRemoveStream(stream: MediaStream?)
        fun onDataChannel(dataChannel: DataChannel?)
        fun onRenegotiationNeeded()
        fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?)
        fun onRemoveTrack(receiver: RtpReceiver?) {}
        fun onTrack(transceiver: RtpTransceiver?) {}
    }

    private var signalingState = SignalingState.STABLE
    private var connected = false
    private val remoteTracks = mutableListOf<MediaStreamTrack>()
    private val remoteCandidates = mutableListOf<IceCandidate>()

    @Volatile
    var localDescription: SessionDescription? = null
        private set
    @Volatile
    var remoteDescription: SessionDescription? = null
        private set

    @Synchronized
    fun signalingState() = signalingState

    private fun post(call: Observer.() -> Unit) = signalingThread.execute { events.call() }

    fun createOffer(observer: SdpObserver, constraints: MediaConstraints) {
        val wanted = listOf("video", "audio").filter { kind ->
            constraints.mandatory.any { it.key == "OfferToReceive" + kind.replaceFirstChar(Char::uppercase) && it.value == "true" }
        }
        val sdp = synchronized(this) {
            if (signalingState != SignalingState.STABLE) null
            else sdp(wanted.mapIndexed { mid, kind ->
                val codec = if (kind == "video") "96 VP8/90000" else "111 opus/48000/2"
                listOf("m=$kind 9 UDP/TLS/RTP/SAVPF ${codec.substringBefore(' ')}", "a=setup:actpass", "a=mid:$mid", "a=recvonly",
                    "a=rtcp-mux", "a=rtpmap:$codec")
            })
        }
        signalingThread.execute {
            if (sdp == null) observer.onCreateFailure("CreateOffer called in state $signalingState")
            else observer.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, sdp))
        }
    }

    fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) {
        val sdp = synchronized(this) {
            val offer = remoteDescription?.takeIf { signalingState == SignalingState.HAVE_REMOTE_OFFER }
            offer?.let {
                sdp(sections(it.description).map { lines ->
                    val m = lines.first().split(' ')
                    val pts = m.drop(3).toSet()
                    listOf("${m[0]} 9 ${m.getOrElse(2) { "UDP/TLS/RTP/SAVPF" }} ${m.drop(3).joinToString(" ")}", "a=setup:active") +
                        lines.filter { it.startsWith("a=mid:") } +
                        (if (sends(lines, it.description)) "a=recvonly" else "a=inactive") +
                        lines.filter { l -> l == "a=rtcp-mux" || listOf("a=rtpmap:", "a=fmtp:", "a=rtcp-fb:").any { p -> l.startsWith(p) && l.substringAfter(':').substringBefore(' ') in pts } }
                }, group = it.description.lines().map(String::trim).firstOrNull { l -> l.startsWith("a=group:") })
            }
        }
        signalingThread.execute {
            if (sdp == null) observer.onCreateFailure("CreateAnswer called without a remote offer (state $signalingState)")
            else observer.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, sdp))
        }
    }

    fun setLocalDescription(observer: SdpObserver, sdp: SessionDescription) {
        val next = synchronized(this) {
            nextState(sdp, local = true)?.also { localDescription = sdp; signalingState = it }
        }
        if (next == null) return fail(observer, sdp, "local")
        val mid = sections(sdp.description).firstNotNullOfOrNull { s -> s.firstOrNull { it.startsWith("a=mid:") }?.removePrefix("a=mid:") } ?: "0"
        post {
            onSignalingChange(next)
            observer.onSetSuccess()
            onIceGatheringChange(IceGatheringState.GATHERING)
            onIceCandidate(IceCandidate(mid, 0, "candidate:1 1 udp 2122260223 127.0.0.1 ${40000 + SecureRandom().nextInt(20000)} typ host"))
            onIceGatheringChange(IceGatheringState.COMPLETE)
        }
        connectIfReady()
    }

    fun setRemoteDescription(observer: SdpObserver, sdp: SessionDescription) {
        val stream = MediaStream(sdp.description.lines().firstOrNull { it.startsWith("a=msid-semantic:") }?.substringAfter("WMS")?.trim()?.ifEmpty { null } ?: "default")
        val next = synchronized(this) {
            nextState(sdp, local = false)?.also {
                remoteDescription = sdp
                signalingState = it
            }
        }
        if (next == null) return fail(observer, sdp, "remote")
        val transceivers = sections(sdp.description).filter { sends(it, sdp.description) }.mapNotNull { lines ->
            val id = lines.firstOrNull { it.startsWith("a=msid:") }?.substringAfter(' ') ?: rnd(12)
            when (lines.first().removePrefix("m=").substringBefore(' ')) {
                "video" -> VideoTrack(id).also { stream.videoTracks += it }
                "audio" -> AudioTrack(id).also { stream.audioTracks += it }
                else -> null
            }
        }.map { RtpTransceiver(RtpReceiver(it)) }
        synchronized(this) { remoteTracks += transceivers.mapNotNull { it.receiver.track() } }
        post {
            onSignalingChange(next)
            transceivers.forEach {
                onTrack(it)
                onAddTrack(it.receiver, arrayOf(stream))
            }
            observer.onSetSuccess()
        }
        connectIfReady()
    }

    /**
     * Only stores the candidate, and nothing here reads it again, whereas the library hands it to
     * ICE for its connectivity checks.
     */
    @Synchronized
    fun addIceCandidate(candidate: IceCandidate): Boolean =
        remoteDescription != null && signalingState != SignalingState.CLOSED && remoteCandidates.add(candidate)

    fun close() {
        synchronized(this) {
            if (signalingState == SignalingState.CLOSED) return
            signalingState = SignalingState.CLOSED
            remoteTracks.forEach { it.end() }
        }
        post {
            onSignalingChange(SignalingState.CLOSED)
            onIceConnectionChange(IceConnectionState.CLOSED)
            onConnectionChange(PeerConnectionState.CLOSED)
        }
    }

    /** The state after [sdp] is set, or null where it can't be set now. */
    private fun nextState(sdp: SessionDescription, local: Boolean): SignalingState? = when {
        !sdp.description.startsWith("v=0") || sections(sdp.description).isEmpty() -> null
        sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE ->
            if (local) SignalingState.HAVE_LOCAL_OFFER else SignalingState.HAVE_REMOTE_OFFER
        sdp.type == SessionDescription.Type.ANSWER &&
            signalingState == (if (local) SignalingState.HAVE_REMOTE_OFFER else SignalingState.HAVE_LOCAL_OFFER) -> SignalingState.STABLE
        else -> null
    }

    private fun fail(observer: SdpObserver, sdp: SessionDescription, side: String) =
        signalingThread.execute { observer.onSetFailure("Failed to set $side ${sdp.type.canonicalForm()} sdp in state $signalingState") }

    /** Once an offer and its answer are both set, ICE "connects": there is nothing to check here. */
    private fun connectIfReady() {
        synchronized(this) {
            if (connected || signalingState != SignalingState.STABLE || localDescription == null || remoteDescription == null) return
            connected = true
        }
        post {
            onIceConnectionChange(IceConnectionState.CHECKING)
            onStandardizedIceConnectionChange(IceConnectionState.CHECKING)
            onConnectionChange(PeerConnectionState.CONNECTING)
            onIceConnectionChange(IceConnectionState.CONNECTED)
            onStandardizedIceConnectionChange(IceConnectionState.CONNECTED)
            onIceConnectionReceivingChange(true)
            onConnectionChange(PeerConnectionState.CONNECTED)
        }
    }

    private fun sections(sdp: String): List<List<String>> =
        sdp.split(Regex("\r?\n(?=m=)")).drop(1).map { s -> s.lines().map(String::trim).filter(String::isNotEmpty) }

    /** Whether the remote side sends in this section (its direction, else the session's, else sendrecv). */
    private fun sends(section: List<String>, sdp: String): Boolean {
        val directions = listOf("a=sendrecv", "a=sendonly", "a=recvonly", "a=inactive")
        val direction = section.firstOrNull { it in directions }
            ?: sdp.substringBefore("\nm=").lines().map(String::trim).firstOrNull { it in directions } ?: "a=sendrecv"
        return direction == "a=sendonly" || direction == "a=sendrecv"
    }

    private fun sdp(sections: List<List<String>>, group: String? = null): String {
        val ufrag = rnd(4); val pwd = rnd(24)
        val fingerprint = (1..32).joinToString(":") { "%02X".format(SecureRandom().nextInt(256)) }
        return (listOf("v=0", "o=- ${SecureRandom().nextLong() and Long.MAX_VALUE} 2 IN IP4 127.0.0.1", "s=-", "t=0 0",
            group ?: "a=group:BUNDLE ${sections.indices.joinToString(" ")}", "a=msid-semantic: WMS") +
            sections.flatMap { s ->
                listOf(s.first(), "c=IN IP4 0.0.0.0", "a=ice-ufrag:$ufrag", "a=ice-pwd:$pwd", "a=fingerprint:sha-256 $fingerprint") + s.drop(1)
            }).joinToString("\r\n", postfix = "\r\n")
    }
}
