/*
 * Holds the phone screen's display state as an immutable, Parcelable value; a fresh instance
 * starts with empty error text and number, a loading button and no error dialog.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState

@Parcelize
data class PhoneNumberScreenState(
    val errorText: String = "",
    val phoneNumber: String = "",
    val buttonState: ButtonState = ButtonState.Loading,

    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
