/*
 * Orbit intent body that hides the error dialog on the phone second-factor confirmation screen by
 * reducing the state with errorDialogState set to Gone.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ConfirmPhoneSecondFactorViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) {
        syntax.reduce {
            // copy leaves the code, timer and other fields as they were.
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
