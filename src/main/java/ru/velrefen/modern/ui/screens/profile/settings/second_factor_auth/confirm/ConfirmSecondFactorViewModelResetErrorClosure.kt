/*
 * Clears the error message in the confirm screen state through one Orbit reduction.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmSecondFactorViewModelResetErrorClosure :
    suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        syntax.reduce {
            // Only errorText changes; copy carries all other fields over, so open dialogs and
            // timer state stay as they were.
            state.copy(
                errorText = ""
            )
        }
    }
}
