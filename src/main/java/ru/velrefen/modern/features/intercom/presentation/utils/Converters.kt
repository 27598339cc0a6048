/*
 * Maps camera and intercom domain models into UI card states and video session parameters, and
 * picks a stream source type for each model. Every mapper replaces a null id with 0 and calls
 * getVideoStreamSourceType. As a result, the card state and the session params built from the same
 * model agree on WebRTC versus RTSP. Card states always start with the camera status box in
 * Loading.
 */
package ru.velrefen.modern.features.intercom.presentation.utils

import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.VideoStreamSourceType
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState

/**
 * Copies the preview, HLS and MJPEG addresses along with the chosen source type. A null id becomes
 * 0, so two cameras without ids end up with the same id.
 */
internal fun Camera.toCameraCardState(): CameraState {
    return CameraState(
        id = id ?: 0,
        name = name,
        previewUrl = previewUrl,
        hlsUrl = hlsUrl,
        mjpegUrl = mjpegUrl,
        intercomProvider = intercomProvider,
        videoStreamSourceType = getVideoStreamSourceType(),
        cameraStatusBoxState = CameraStatusBoxState.Loading
    )
}

/**
 * The provider is read from provider_2, and hasCallsHistory is passed through unchanged.
 */
internal fun Intercom.toIntercomCardState(): IntercomCardState {
    return IntercomCardState(
        intercomName = name,
        intercomId = id ?: 0,
        intercomProvider = provider_2,
        hasCallsHistory = hasCallsHistory,
        videoStreamSourceType = getVideoStreamSourceType(),
        cameraStatusBoxState = CameraStatusBoxState.Loading,
    )
}

/**
 * isAudioTrackEnabled comes from the caller rather than the model. Both the token and the RTSP
 * address are passed on, and videoStreamSourceType records which of them applies.
 */
fun Intercom.toCameraViewParams(isAudioTrackEnabled: Boolean): CameraVideoSessionParams {
    return CameraVideoSessionParams(
        id = id ?: 0,
        name = name,
        webrtcToken = webrtcToken,
        rtspUrl = rtspUrl,
        intercomProvider = provider_2,
        videoStreamSourceType = getVideoStreamSourceType(),
        isAudioTrackEnabled = isAudioTrackEnabled,
    )
}

/**
 * Mirrors the Intercom overload but reads the provider from intercomProvider.
 */
internal fun Camera.toCameraViewParams(isAudioTrackEnabled: Boolean): CameraVideoSessionParams {
    return CameraVideoSessionParams(
        id = id ?: 0,
        name = name,
        webrtcToken = webrtcToken,
        rtspUrl = rtspUrl,
        intercomProvider = intercomProvider,
        videoStreamSourceType = getVideoStreamSourceType(),
        isAudioTrackEnabled = isAudioTrackEnabled,
    )
}


/**
 * For the RUBETEK provider, a non-blank webrtcToken selects WEBRTC and RTSP is the fallback. For
 * any other provider, a non-blank rtspUrl selects RTSP and WEBRTC is the fallback. Example: if
 * both fields are blank, a RUBETEK camera gets RTSP and a non-RUBETEK camera gets WEBRTC.
 */
internal fun Camera.getVideoStreamSourceType(): VideoStreamSourceType {
    return if (intercomProvider == IntercomProvider.RUBETEK) {
        if (webrtcToken.isNotBlank()) VideoStreamSourceType.WEBRTC else VideoStreamSourceType.RTSP
    } else {
        if (rtspUrl.isNotBlank()) VideoStreamSourceType.RTSP else VideoStreamSourceType.WEBRTC
    }
}

/**
 * Uses the same rule as the Camera version but is keyed on provider_2. The two must stay in step
 * for cameras and intercoms to choose a source the same way.
 */
fun Intercom.getVideoStreamSourceType(): VideoStreamSourceType {
    return if (provider_2 == IntercomProvider.RUBETEK) {
        if (webrtcToken.isNotBlank()) VideoStreamSourceType.WEBRTC else VideoStreamSourceType.RTSP
    } else {
        if (rtspUrl.isNotBlank()) VideoStreamSourceType.RTSP else VideoStreamSourceType.WEBRTC
    }
}
