/*
 * Holds the whole incoming-call screen state as one immutable Parcelable data class, so it can be
 * saved and restored across process or configuration changes. The defaults describe the screen
 * before any call data is set: no provider, the camera view loading, dialogs hidden and WebRTC as
 * the stream source.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.VideoStreamSourceType
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment.IntercomCameraFragmentState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.ControlButtonsState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

@Parcelize
data class IncomingCallScreenState(
    val controlButtonsState: ControlButtonsState = ControlButtonsState(),
    val intercomName: String = "",
    val intercomId: Long = -1L,
    val videoStreamSourceType: VideoStreamSourceType = VideoStreamSourceType.WEBRTC,
    val intercomProvider: IntercomProvider? = null,
    val videoSettingsState: VideoSettingsState = VideoSettingsState(
        ButtonState.Gone,
        ButtonState.Gone,
        isVideoFullScreen = false,
        isAudioEnabled = true
    ),
    val intercomCameraFragmentState: IntercomCameraFragmentState = IntercomCameraFragmentState.Loading,
    val dialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
