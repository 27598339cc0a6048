/*
 * Wraps a WebRTC PeerConnection and acts as its observer, turning offer, answer and description
 * calls into suspend functions that return Result, and buffering remote ICE candidates until a
 * remote description exists. initialize must run first: connection stays null until then, and each
 * call reaches the native object only through a safe call. setRemoteDescription rewrites the SDP,
 * applies it, then drains the candidate queue under the same mutex that addIceCandidate uses.
 * Observer callbacks forward streams, tracks, renegotiation requests and local candidates to the
 * constructor lambdas. Connection-state changes go into a shared flow, and remote audio tracks can
 * be toggled, with speakerphone routing turned on when enabled.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.peer

import android.content.Context
import android.media.AudioManager
import io.getstream.log.taggedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.webrtc.AudioTrack
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.IceCandidateErrorEvent
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnection.PeerConnectionState
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import ru.velrefen.App
import ru.velrefen.modern.features.intercom.communication.webrtc.utils.createValue
import ru.velrefen.modern.features.intercom.communication.webrtc.utils.setValue
import ru.velrefen.modern.features.intercom.communication.webrtc.utils.stringify
import timber.log.Timber

/**
 * Wrapper around [PeerConnection] with Trickle ICE support.
 *
 * Handles ICE candidate queuing: candidates received before the remote description is set are held in a
 * pending list and applied atomically once [setRemoteDescription] is called.
 */
@Suppress("LongParameterList")
internal class StreamPeerConnection(
    private val coroutineScope: CoroutineScope,
    private val isAudioTrackEnabled: Boolean,
    private val type: StreamPeerType,
    private val mediaConstraints: MediaConstraints,
    private val onStreamAdded: ((MediaStream) -> Unit)?,
    private val onNegotiationNeeded: ((StreamPeerConnection, StreamPeerType) -> Unit)?,
    private val onVideoTrack: ((RtpTransceiver?) -> Unit)?,
    private val onIceCandidateGenerated: ((IceCandidate) -> Unit)? = null,
) : PeerConnection.Observer {

    private companion object {
        const val LOG_PREFIX = "🛜"
        const val LOG_TAG = "PEER_CONNECTION"
    }

    /**
     * Null until initialize is called. Before that, every operation skips the native call, and
     * addIceCandidate queues candidates because remoteDescription reads as null.
     */
    var connection: PeerConnection? = null

    /**
     * Set in onAddTrack. When several audio tracks arrive, the last one seen replaces the earlier
     * ones, and only that track is toggled by setAudioTrackEnabled.
     */
    private var remoteAudioTrack: AudioTrack? = null

    private val typeTag = type.stringify()
    private val logger by taggedLogger("Call:PeerConnection")

    /**
     * Guards pendingIceCandidates, which addIceCandidate fills and setRemoteDescription drains.
     * Holding it during the drain keeps candidates from being queued mid-iteration.
     */
    private val pendingIceMutex = Mutex()
    private val pendingIceCandidates = mutableListOf<IceCandidate>()

    val hasRemoteAudioTrack get() = remoteAudioTrack != null

    /**
     * With replay 0, a collector sees only states emitted after it subscribes. The unbounded extra
     * buffer lets tryEmit in the non-suspending onConnectionChange callback succeed without
     * waiting on slow collectors.
     */
    private val _connectionStateFlow = MutableSharedFlow<PeerConnectionState>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)

    init {
        logger.i { "<init> #sfu; #$typeTag; mediaConstraints: $mediaConstraints" }
    }

    val connectionStateFlow: SharedFlow<PeerConnectionState>
        get() = _connectionStateFlow.asSharedFlow()

    fun initialize(peerConnection: PeerConnection) {
        logger.d { "[initialize] #sfu; #$typeTag; peerConnection: $peerConnection" }
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [initialize]")
        connection = peerConnection
    }

    @Suppress("MagicNumber")
    suspend fun createOffer(): Result<SessionDescription> {
        logger.d { "[createOffer] #sfu; #$typeTag; no args" }
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [createOffer]")
        return createValue { observer ->
            connection?.createOffer(observer, mediaConstraints)
        }
    }

    suspend fun createAnswer(): Result<SessionDescription> {
        logger.d { "[createAnswer] #sfu; #$typeTag; no args" }
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [createAnswer]")
        // An answer is only possible after a remote offer has been applied. In any other state,
        // including a null connection, which yields a null state, this returns a failure without
        // touching the native object.
        if (connection?.signalingState() != PeerConnection.SignalingState.HAVE_REMOTE_OFFER) {
            return Result.failure(
                IllegalStateException(
                    "Cannot create answer in signaling state: ${connection?.signalingState()}",
                ),
            )
        }
        return createValue { observer ->
            connection?.createAnswer(observer, mediaConstraints)
        }
    }

    suspend fun setRemoteDescription(sdp: SessionDescription): Result<Unit> {
        logger.d { "[setRemoteDescription] #sfu; #$typeTag; answerSdp: ${sdp.stringify()}" }
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [setRemoteDescription]")
        // Both rewrites apply whatever the description's type is. For example, "a=setup:actpass"
        // becomes "a=setup:passive", and "vp8" becomes "VP8", before the new SessionDescription is
        // built.
        val fixedSdp = fixSetupAttributeInAnswer(sdp.description).mungeCodecs()

        val result = setValue { observer ->
            connection?.setRemoteDescription(
                observer,
                SessionDescription(sdp.type, fixedSdp),
            )
        }

        // The drain runs whether or not the description was accepted. Each queued candidate is
        // tried once, its boolean result is only logged, and the list is then cleared.
        pendingIceMutex.withLock {
            pendingIceCandidates.forEach {
                // A null connection counts as a failed add (false) rather than throwing.
                val result = connection?.addIceCandidate(it) ?: false
                Timber.tag(LOG_TAG).d(
                    "$LOG_PREFIX [setPendingIceCandidate]" +
                            "  result: $result, ICE Candidate sdpMid: ${it.sdpMid}, sdpMLineIndex: ${it.sdpMLineIndex}"
                )
            }
            pendingIceCandidates.clear()
        }
        return result
    }

    private fun fixSetupAttributeInAnswer(sdp: String): String {
        // Plain substring replacement of every occurrence in the SDP text, with no parsing of
        // media sections.
        return sdp.replace("a=setup:actpass", "a=setup:passive")
    }

    @Suppress("MagicNumber")
    suspend fun setLocalDescription(sessionDescription: SessionDescription): Result<Unit> {
        // The native side receives a copy with codec names upper-cased, while the log below prints
        // the unmodified input.
        val description = SessionDescription(
            sessionDescription.type, sessionDescription.description.mungeCodecs()
        )

        Timber.tag(LOG_TAG).d("🛜 [setLocalDescription]")
        logger.d { "[setLocalDescription] #sfu; #$typeTag; offerSdp: ${sessionDescription.stringify()}" }
        return setValue { observer ->
            connection?.setLocalDescription(observer, description)
        }
    }

    /**
     * Null candidates are dropped, so onIceCandidateGenerated only ever receives non-null
     * candidates to signal to the remote side.
     */
    override fun onIceCandidate(candidate: IceCandidate?) {
        logger.i { "[onIceCandidate] #sfu; #$typeTag; candidate: $candidate" }
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onIceCandidate] candidate: $candidate")
        if (candidate != null) {
            onIceCandidateGenerated?.invoke(candidate)
        }
    }

    /**
     * onAddTrack also forwards streams to the same onStreamAdded callback, so handlers should
     * tolerate seeing a stream from either path.
     */
    override fun onAddStream(stream: MediaStream?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onAddStream] stream: $stream")
        if (stream != null) {
            onStreamAdded?.invoke(stream)
        }
    }

    override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onAddTrack] receiver: $receiver, mediaStreams: $mediaStreams")
        // For each stream, every audio track overwrites remoteAudioTrack and immediately gets the
        // constructor's isAudioTrackEnabled flag. Then the stream itself is passed to
        // onStreamAdded.
        mediaStreams?.forEach {
            Timber.tag(LOG_TAG).d("$LOG_PREFIX [onAddTrack] mediaStream: $it")
            it.audioTracks?.forEach { track ->
                Timber.tag(LOG_TAG).d("$LOG_PREFIX [onAddTrack] remoteAudioTrack: ${track.stringify()}")
                remoteAudioTrack = track
                setAudioTrackEnabled(isAudioTrackEnabled)
            }
            onStreamAdded?.invoke(it)
        }
    }

    override fun onRenegotiationNeeded() {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onRenegotiationNeeded]")
        // Passes this instance and its type so the handler can run a new offer/answer exchange on
        // the right connection.
        onNegotiationNeeded?.invoke(this, type)
    }

    override fun onRemoveStream(stream: MediaStream?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onRemoveStream]")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onIceConnectionChange] #$typeTag; newState: $iceConnectionState")
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onTrack] #$typeTag; transceiver: $transceiver")
        // Every transceiver is forwarded without filtering by media kind, including a null one.
        onVideoTrack?.invoke(transceiver)
    }

    override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        super.onStandardizedIceConnectionChange(newState)
        Timber.tag(LOG_TAG).d(
            "$LOG_PREFIX [onStandardizedIceConnectionChange]" +
                    " newState: $newState"
        )
    }

    override fun onDataChannel(dataChannel: DataChannel?) {}

    override fun onRemoveTrack(receiver: RtpReceiver?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onRemoveTrack] #$typeTag; receiver: $receiver")
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onSignalingChange] newState: $signalingState")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onIceConnectionReceivingChange] receiving: $receiving")
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onIceGatheringChange] newState: $iceGatheringState")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onIceCandidatesRemoved] iceCandidates: $candidates")
    }

    override fun onIceCandidateError(event: IceCandidateErrorEvent?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onIceCandidateError] event: ${event?.stringify()}")
    }

    override fun onConnectionChange(newState: PeerConnectionState?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onConnectionChange] newState: $newState")
        // Null states are ignored. Because the buffer is unbounded, tryEmit always succeeds for
        // non-null states.
        if (newState != null) _connectionStateFlow.tryEmit(newState)
    }

    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [onSelectedCandidatePairChanged] event: $event")
    }

    override fun toString(): String {
        return "StreamPeerConnection(type='$typeTag', constraints=$mediaConstraints)"
    }

    suspend fun addIceCandidate(iceCandidate: IceCandidate) {
        // With a remote description present, candidates go straight to the native connection.
        // Otherwise they wait in the queue until setRemoteDescription applies them in arrival
        // order.
        if (connection?.remoteDescription != null) {
            logger.i {
                "[addIceCandidate] #sfu; #$typeTag; " +
                        "remoteDescription is set, adding candidate directly"
            }
            val result = connection?.addIceCandidate(iceCandidate) ?: false
            Timber.tag(LOG_TAG).d("$LOG_PREFIX [addIceCandidate] result: $result")
        } else {
            pendingIceMutex.withLock {
                val result = pendingIceCandidates.add(iceCandidate)
                Timber.tag(LOG_TAG).d("$LOG_PREFIX [addPendingIceCandidates] result: $result")
            }
        }
    }

    /**
     * Disabling only mutes the current remote track. Audio routing changes only when enabling with
     * a track present, and it reruns on every such call, not just the first.
     */
    fun setAudioTrackEnabled(isEnabled: Boolean) {
        remoteAudioTrack?.setEnabled(isEnabled)

        if (remoteAudioTrack != null && isEnabled) {
            switchSpeakerphone()
        }
    }

    @Suppress("DEPRECATION")
    private fun switchSpeakerphone() {
        // Routes call audio to the loudspeaker by entering communication mode and forcing
        // speakerphone on. It then logs each output device and requests transient audio focus on
        // the voice-call stream with a no-op listener; the focus result is only logged.
        val audioManager =
            App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = true
        val outputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        for (device in outputDevices) {
            Timber.tag(LOG_TAG).d("⚠️ Output device: ${device.type}, name: ${device.productName}")
        }

        val result = audioManager.requestAudioFocus({ }, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        Timber.tag(LOG_TAG).d("$LOG_PREFIX [switchAudioOutput] Speakerphone ON, focus result: $result")
    }

    private fun String.mungeCodecs(): String {
        // Case-sensitive replacement anywhere in the SDP: "vp9" becomes "VP9", "vp8" becomes
        // "VP8", and "h264" becomes "H264". Names already in upper case are left as they are.
        return this.replace("vp9", "VP9").replace("vp8", "VP8").replace("h264", "H264")
    }
}
