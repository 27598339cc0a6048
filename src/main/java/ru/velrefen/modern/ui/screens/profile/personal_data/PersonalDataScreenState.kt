/*
 * Holds the personal data screen's UI state as one immutable, parcelable value. A
 * default-constructed instance starts with the buttons loading and with the success dialog,
 * warning message and error dialog all gone.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.screens.base.interfaces.BaseComposeScreenState
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.profile.personal_data.components.PersonalDataButtonsFragmentState

@Parcelize
@Stable
data class PersonalDataScreenState(
    val buttonsFragmentState: PersonalDataButtonsFragmentState = PersonalDataButtonsFragmentState.Loading,
    val successDialogState: DialogState = DialogState.Gone,
    val notConfirmedEmailMessageState: WarningMessageState = WarningMessageState.Gone,
    override val errorDialogState: ErrorDialogState = ErrorDialogState.Gone
) : BaseComposeScreenState, Parcelable
