/*
 * Holds everything the second-factor confirmation screen renders: the entered code, error text,
 * screen phase, resend timer, email alert, the flag for the can't-receive-code dialog and the
 * shared error dialog. Parcelize generates its Parcelable implementation, so it can be written to
 * a Parcel.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.profile.settings.components.ConfirmSecondFactorScreenState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ShowCheckEmailAlertState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

/**
 * Defaults describe a fresh screen: empty code and error, Loading phase, timer, alert and error
 * dialog all Gone, and the dialog flag false.
 */
@Parcelize
data class ConfirmSecondFactorState(
    val code: String = "",
    val errorText: String = "",
    val secondFactorAuthState: ConfirmSecondFactorScreenState = ConfirmSecondFactorScreenState.Loading,
    val timerForNextCodeState: TimerForNextCodeState = TimerForNextCodeState.Gone,
    val showCheckEmailAlertState: ShowCheckEmailAlertState = ShowCheckEmailAlertState.Gone,
    val cantReceiveCodeDialog: Boolean = false,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
