/*
 * Keeps the screen's UI state as one immutable value that starts in the loading state with every
 * dialog and warning hidden; each nullable factor field both marks whether its dialog or warning
 * shows and names the factor it concerns.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

/**
 * Parcelize generates the Parcelable code, so each field's type must itself be parcelable for this
 * state to be written into a Bundle.
 */
@Parcelize
data class SecondFactorAuthSettingsState(
    val secondFactorAuthState: SecondFactorAuthScreenState = SecondFactorAuthScreenState.Loading,
    val successDialogState: DialogState = DialogState.Gone,
    val notConfirmedEmailMessageState: WarningMessageState = WarningMessageState.Gone,
    val showDeleteFactorDialog: SecondFactorAuthType? = null,
    val showEditPersonalDataWarning: SecondFactorAuthType? = null,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone,
) : BaseComposeScreenState, Parcelable
