package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

/**
 * State of the code confirmation for a new phone number: the hint on how the code comes, the code
 * typed, the resend countdown and the field and dialog errors.
 */
@Parcelize
data class ConfirmCodeForUpdatePhoneScreenState(
    @StringRes val infoText: Int = 0,
    val codeInputText: String = "",
    val errorConfirmCode: String = "",
    val timerForNextCodeState: TimerForNextCodeState = TimerForNextCodeState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
