/*
 * Declares a single entry point for getting a WebRtcSessionManager: one create call per camera
 * video session, given that session's params and an intercoms repository.
 */
package ru.velrefen.modern.features.intercom.communication.webrtc.sessions

import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

interface WebRtcSessionManagerFactory {

    fun create(
        cameraVideoSessionParams: CameraVideoSessionParams,
        intercomsRepository: IntercomsRepository,
    ): WebRtcSessionManager
}
