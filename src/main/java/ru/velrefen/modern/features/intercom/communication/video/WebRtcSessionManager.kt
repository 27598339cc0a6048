/*
 * Extends the common video session contract for WebRTC. It exposes the peer connection factory and
 * the intercom repository it works with, and it publishes the remote video track as a nullable
 * flow. A track can be attached to a texture view renderer, and onCameraSessionReady receives the
 * camera id.
 */
package ru.velrefen.modern.features.intercom.communication.video

import kotlinx.coroutines.flow.StateFlow
import org.webrtc.VideoTrack
import ru.velrefen.modern.features.intercom.communication.webrtc.peer.StreamPeerConnectionFactory
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoTextureViewRenderer

interface WebRtcSessionManager : VideoSessionManager {
    val peerConnectionFactory: StreamPeerConnectionFactory
    val intercomsRepository: IntercomsRepository
    val remoteVideoTrackFlow: StateFlow<VideoTrack?>
    fun attachRenderer(view: VideoTextureViewRenderer, track: VideoTrack)
    fun cleanTrack()
    fun onCameraSessionReady(cameraId: Long)
}
