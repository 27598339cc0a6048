package ru.velrefen.modern.features.intercom.data.mappers

import ru.velrefen.data.mappers.toDomainBoolean
import ru.velrefen.data.mappers.toDomainLong
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.modern.features.intercom.data.model.CameraDto
import ru.velrefen.modern.features.intercom.data.model.IntercomDto
import ru.velrefen.modern.features.intercom.data.model.OpenDoorResponseDto
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.model.OpenDoorData

internal fun IntercomDto.toIntercom() = Intercom(
    id = id.toDomainLong(),
    name = name.toDomainString(),
    configurationItemId = configurationItemId,
    cameraPreviewUrl = cameraPreviewUrl.toDomainString(),
    rtspUrl = rtspUrl.toDomainString(),
    hlsUrl = hlsUrl.toDomainString(),
    mjpegUrl = mjpegUrl.toDomainString(),
    provider = provider.toDomainString(),
    webrtcToken = webrtcToken.toDomainString(),
    hasCallsHistory = hasCallsHistory.toDomainBoolean(),
    hasCamera = hasCamera.toDomainBoolean(),
    notifyMeAboutCalls = notifyMeAboutCalls.toDomainBoolean(),
)

/**
 * Mirrors the intercom mapping, but reads previewUrl instead of cameraPreviewUrl and carries no
 * RTSP URL, flags or configuration item id.
 */
internal fun CameraDto.toCamera() = Camera(
    id = id.toDomainLong(),
    name = name.toDomainString(),
    previewUrl = previewUrl.toDomainString(),
    hlsUrl = hlsUrl.toDomainString(),
    mjpegUrl = mjpegUrl.toDomainString(),
    provider = provider.toDomainString(),
    webrtcToken = webrtcToken.toDomainString(),
)

/**
 * A null or zero openedForSeconds falls back to 15. For example, null gives 15, 0 gives 15 and 5
 * gives 5.
 */
internal fun OpenDoorResponseDto.toOpenDoorData() = OpenDoorData(
    openedForSeconds = (openedForSeconds?.toLong()?.takeIf { it != 0L } ?: 15L)
)
