/*
 * Plays one RTSP camera stream through a Media3 ExoPlayer and publishes its status as a StateFlow.
 * The player is built once, when the object is constructed, and is never released. A
 * Player.Listener turns readiness into SUCCESS and errors into ERROR, while an AnalyticsListener
 * only logs. onCameraSessionReady resets the state to LOADING, stops the current playback, then
 * prepares a fresh RTSP source. The assisted Factory supplies the URL and audio flag, and Hilt
 * injects the application context.
 */
package ru.velrefen.modern.features.intercom.communication.rtsp

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.source.MediaSource

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.velrefen.modern.features.intercom.communication.video.RtspSessionManager
import ru.velrefen.modern.features.intercom.communication.video.VideoConnectionState

import timber.log.Timber

class RtspSessionManagerImpl @AssistedInject constructor(
    @ApplicationContext
    private val context: Context,

    @Assisted
    override val rtspUrl: String,

    @Assisted
    override val isAudioTrackEnabled: Boolean
) : RtspSessionManager {

    private companion object {
        const val LOG_TAG = "RTSP"
    }

    /**
     * Holds the most recently built RTSP source and is replaced on every onCameraSessionReady
     * call.
     */
    private var mediaSource: MediaSource? = null

    /**
     * Starts as LOADING. It is written only by the player listener and by onCameraSessionReady,
     * which is the only path back to LOADING.
     */
    private val _connectionStateFlow: MutableStateFlow<VideoConnectionState> = MutableStateFlow(
        VideoConnectionState.LOADING
    )

    override val connectionStateFlow: StateFlow<VideoConnectionState> = _connectionStateFlow

    /**
     * Idle, buffering and ended states are only logged, so the flow keeps its previous value
     * through rebuffering or the end of the stream.
     */
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> Timber.tag(LOG_TAG).d("RTSP: Idle")
                Player.STATE_BUFFERING -> Timber.tag(LOG_TAG).d("RTSP: Buffering")
                Player.STATE_READY -> {
                    _connectionStateFlow.value = VideoConnectionState.SUCCESS
                    Timber.tag(LOG_TAG).d("RTSP: Ready")
                }

                Player.STATE_ENDED -> Timber.tag(LOG_TAG).d("RTSP: Ended")
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            _connectionStateFlow.value = VideoConnectionState.ERROR
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            Timber.tag(LOG_TAG).d("RTSP: Is playing = $isPlaying")
        }

    }

    // РЕАЛИЗАЦИЯ ANALYTICS LISTENER для подробной диагностики
    private val analyticsListener = object : AnalyticsListener {
        override fun onPlaybackStateChanged(
            eventTime: AnalyticsListener.EventTime,
            state: Int
        ) {
            Timber.tag(LOG_TAG).d("ExoPlayer Event: Playback state changed = $state")
        }

        override fun onPlayerError(
            eventTime: AnalyticsListener.EventTime,
            error: PlaybackException
        ) {
            Timber.tag(LOG_TAG).e(error, "ExoPlayer Event: Player error")
        }

        override fun onMediaItemTransition(
            eventTime: AnalyticsListener.EventTime,
            mediaItem: MediaItem?,
            reason: Int
        ) {
            Timber.tag(LOG_TAG).d("ExoPlayer Event: Media item transitioned to $mediaItem with reason $reason")
        }

        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            Timber.tag(LOG_TAG).d("ExoPlayer Event: Bandwidth estimate = $bitrateEstimate bps")
        }
    }

    // СОЗДАНИЕ ПЛЕЕРА (с подпиской на listener'ы)
    override var exoPlayer: ExoPlayer? = createExoPlayer()
        private set

    /**
     * Muting works through the volume, so the audio track stays selected. If there is no player,
     * this does nothing.
     */
    override fun setAudioTrackEnabled(enabled: Boolean) {
        exoPlayer?.volume = if (enabled) 1.0f else 0.0f
    }

    override fun onCameraSessionReady() {

        // Collectors see LOADING until STATE_READY sets SUCCESS or a player error sets ERROR.
        _connectionStateFlow.value = VideoConnectionState.LOADING

        // Здесь мы указываем конкретный URL для нужной камеры
        val mediaItem = MediaItem.Builder()
            .setUri(rtspUrl)
            .setMimeType(MimeTypes.APPLICATION_RTSP)
            .build()

        // Создаем RTSP источник
        // Можно указать, предпочитать ли TCP или UDP (для RTP)
        val rtspMediaSource = RtspMediaSource.Factory()
            .setForceUseRtpTcp(true) // Использовать TCP для передачи RTP-пакетов
            .createMediaSource(mediaItem)

        mediaSource = rtspMediaSource
        // disconnect runs before the new source is set, so switching cameras drops the old stream
        // first while keeping the same player and its listeners.
        mediaSource?.let { source ->
            // Устанавливаем новый источник и эффективно переключаемся на другую камеру
            disconnect()
            exoPlayer?.setMediaSource(source)
            exoPlayer?.prepare()
            exoPlayer?.playWhenReady = true
        }
    }

    /**
     * This is called from the exoPlayer initializer. Kotlin runs property initializers in
     * declaration order, so exoPlayer must stay below listener and analyticsListener or they would
     * not yet be set when registered.
     */
    private fun createExoPlayer(): ExoPlayer {
        return ExoPlayer.Builder(context)
            .build()
            .apply {
                addListener(listener)

                addAnalyticsListener(analyticsListener)
            }
    }

    /**
     * stop halts loading and clearMediaItems empties the playlist, but the player is not released
     * and can be prepared again. Exceptions are logged and swallowed, and the state flow is left
     * unchanged.
     */
    override fun disconnect() {
        try {
            exoPlayer?.stop()
            exoPlayer?.clearMediaItems()
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Error while releasing VLC player")
        }
    }

    override fun hasAudioTrack(): Boolean {
        return false
    }

    @AssistedFactory
    interface Factory {
        fun create(rtspUrl: String, isAudioTrackEnabled: Boolean): RtspSessionManagerImpl
    }
}
