/*
 * Orbit intent body that sets the entered confirmation code back to an empty string.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmPhoneSecondFactorViewModelResetErrorClosure :
    suspend (SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) {
        syntax.reduce {
            // Only code changes here; errorDialogState and the timer state keep their current
            // values.
            state.copy(
                code = ""
            )
        }
    }
}
