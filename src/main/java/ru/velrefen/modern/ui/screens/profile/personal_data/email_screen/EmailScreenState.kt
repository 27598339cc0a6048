/*
 * Parcelable snapshot of the email screen's UI, holding the entered email, the error text, the
 * save button state and the dialog states, so it can be saved and restored.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

/**
 * The defaults describe a fresh screen: empty email and error text, a loading button, and both
 * dialogs hidden.
 */
@Parcelize
data class EmailScreenState(
    val isRecreated: Boolean = false,
    val errorText: String = "",
    val email: String = "",
    val buttonState: ButtonState = ButtonState.Loading,
    val requestSuccessDialogState: DialogState = DialogState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
