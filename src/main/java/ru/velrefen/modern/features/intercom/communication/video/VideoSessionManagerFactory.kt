/*
 * Builds the video session manager that matches the stream source type in the session params. RTSP
 * sessions receive only the URL and the audio flag. WebRTC sessions receive the whole params plus
 * the intercom repository. Each manager has its onCameraSessionReady called right after creation,
 * so callers get a manager that has already been notified.
 */
package ru.velrefen.modern.features.intercom.communication.video

import javax.inject.Inject
import ru.velrefen.modern.features.intercom.communication.rtsp.RtspSessionManagerImpl
import ru.velrefen.modern.features.intercom.communication.webrtc.sessions.WebRtcSessionManagerFactory
import ru.velrefen.modern.features.intercom.domain.model.VideoStreamSourceType
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class VideoSessionManagerFactory @Inject constructor(
    private val webRtcSessionManagerFactory: WebRtcSessionManagerFactory,
    private val rtspSessionManagerFactory: RtspSessionManagerImpl.Factory,
    private val intercomsRepository: IntercomsRepository
) {

    /**
     * Source types other than WEBRTC and RTSP yield null, so callers must handle the case where no
     * manager is returned.
     */
    fun create(cameraVideoSessionParams: CameraVideoSessionParams): VideoSessionManager? {
        return when (cameraVideoSessionParams.videoStreamSourceType) {
            VideoStreamSourceType.WEBRTC -> initWebRtcSession(cameraVideoSessionParams)
            VideoStreamSourceType.RTSP -> initRtspSession(cameraVideoSessionParams)
            else -> null
        }
    }

    private fun initRtspSession(cameraVideoSessionParams: CameraVideoSessionParams): VideoSessionManager {
        val rtspSessionManager =
            rtspSessionManagerFactory
                .create(cameraVideoSessionParams.rtspUrl, cameraVideoSessionParams.isAudioTrackEnabled)
        rtspSessionManager.onCameraSessionReady()
        return rtspSessionManager
    }

    private fun initWebRtcSession(cameraVideoSessionParams: CameraVideoSessionParams): VideoSessionManager {
        val webRtcSessionManager =
            webRtcSessionManagerFactory
                .create(cameraVideoSessionParams, intercomsRepository)
        webRtcSessionManager.onCameraSessionReady(cameraVideoSessionParams.id)
        return webRtcSessionManager
    }
}
