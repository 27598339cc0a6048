/*
 * Describes what one intercom card shows as a Parcelable value: its name and id, provider, call
 * history flag, door button state, video source type and camera status.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.VideoStreamSourceType
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton.DoorButtonState

@Parcelize
@Stable
data class IntercomCardState(
    val intercomName: String,
    val intercomId: Long,
    val intercomProvider: IntercomProvider? = null,
    val hasCallsHistory: Boolean = false,
    val openDoorButtonState: DoorButtonState = DoorButtonState.Closed,
    val videoStreamSourceType: VideoStreamSourceType = VideoStreamSourceType.WEBRTC,
    val cameraStatusBoxState: CameraStatusBoxState = CameraStatusBoxState.Loading
) : Parcelable
