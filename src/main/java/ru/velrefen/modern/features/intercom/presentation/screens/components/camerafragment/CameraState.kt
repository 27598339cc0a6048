/*
 * Parcelable data class holding one camera's identity, its preview and stream addresses, the
 * chosen stream source and its UI status; every field has a default, so the no-argument
 * constructor builds an empty instance.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.VideoStreamSourceType
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState

@Parcelize
data class CameraState(
    val id: Long = 0,
    val name: String = "",
    val previewUrl: String = "",
    var hlsUrl: String = "",
    var mjpegUrl: String = "",
    val intercomProvider: IntercomProvider? = null,
    val videoStreamSourceType: VideoStreamSourceType = VideoStreamSourceType.WEBRTC,
    val cameraStatusBoxState: CameraStatusBoxState = CameraStatusBoxState.Loading,
    val videoSettingsState: VideoSettingsState = VideoSettingsState(),
) : Parcelable
