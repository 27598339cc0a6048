/*
 * Raises the flag behind the can't-receive-code dialog through one Orbit reduction that runs
 * inside the intent's suspend context.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmSecondFactorViewModelOnCantReceiveCodeDialogClosure :
    suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        syntax.reduce {
            // copy keeps every other field, so any error text or timer state stays; the flag
            // remains true until some other reduction sets it back.
            state.copy(
                cantReceiveCodeDialog = true
            )
        }
    }
}
