/*
 * Provides a stateless Orbit intent step that, when invoked on the confirm screen's container,
 * sets timerForNextCodeState to Finished while copy keeps every other field.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

/**
 * Marks the timer for the next code as finished.
 */
internal class ConfirmSecondFactorViewModelStopTimerClosure :
    suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        // Because the value is fixed, calling this step again when the timer is already Finished
        // yields a state equal to the current one.
        syntax.reduce {
            state.copy(
                timerForNextCodeState = TimerForNextCodeState.Finished
            )
        }
    }
}
