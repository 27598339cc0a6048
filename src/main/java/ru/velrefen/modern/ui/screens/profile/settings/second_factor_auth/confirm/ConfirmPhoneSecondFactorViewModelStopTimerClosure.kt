/*
 * Orbit intent body that runs one reduce step, letting
 * ConfirmPhoneSecondFactorViewModelStopTimerClosure1x1 compute the next state from the current
 * one.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ConfirmPhoneSecondFactorViewModelStopTimerClosure :
    suspend (SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) {
        // The state this reducer returns replaces the container's current state.
        syntax.reduce(ConfirmPhoneSecondFactorViewModelStopTimerClosure1x1)
    }
}
