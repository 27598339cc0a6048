/*
 * Adds the RTSP stream address and its ExoPlayer to the common video session contract.
 */
package ru.velrefen.modern.features.intercom.communication.video

import androidx.media3.exoplayer.ExoPlayer

interface RtspSessionManager : VideoSessionManager {
    val rtspUrl: String
    val exoPlayer: ExoPlayer?
    fun onCameraSessionReady()
}
