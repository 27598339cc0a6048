/*
 * Names the two kinds of video source, RTSP and WebRTC.
 */
package ru.velrefen.modern.features.intercom.domain.model

enum class VideoStreamSourceType {
    RTSP,
    WEBRTC,
}
