/*
 * Builds an Orbit intent body that hides the error dialog by setting its state to Gone.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ConfirmCodeForUpdatePhoneViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) {
        // reduce replaces the whole state with the copy, so every other field of the screen state
        // carries over unchanged.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone,
            )
        }
    }
}
