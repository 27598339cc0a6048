/*
 * Immutable, parcelable state of the camera view screen that starts loading, with a default camera
 * state and both dialogs hidden.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

@Parcelize
data class CameraViewScreenState(
    val isLoading: Boolean = true,
    val cameraState: CameraState = CameraState(),
    val dialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
