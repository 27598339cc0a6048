/*
 * Orbit intent body that turns on the cant-receive-code dialog flag in the confirmation screen
 * state, through an Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ConfirmPhoneSecondFactorViewModelOnCantReceiveCodeDialogClosure :
    suspend (SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) {
        syntax.reduce {
            // Other state fields carry over unchanged through copy.
            state.copy(
                cantReceiveCodeDialog = true
            )
        }
    }
}
