package ru.velrefen.modern.features.intercom.communication.video

import kotlinx.coroutines.flow.SharedFlow

/**
 * Common contract for WebRTC and RTSP sessions; disconnect ends the session.
 */
interface VideoSessionManager {
    var isAudioTrackEnabled: Boolean
    fun hasAudioTrack(): Boolean
    fun getConnectionStateFlow(): SharedFlow<VideoConnectionState>
    fun disconnect()
}
