/*
 * Common contract for a video session: audio track control, observation of the connection state,
 * and teardown.
 */
package ru.velrefen.modern.features.intercom.communication.video

import kotlinx.coroutines.flow.StateFlow

interface VideoSessionManager {
    val isAudioTrackEnabled: Boolean
    val connectionStateFlow: StateFlow<VideoConnectionState>
    fun setAudioTrackEnabled(enabled: Boolean)
    fun hasAudioTrack(): Boolean
    fun disconnect()
}
