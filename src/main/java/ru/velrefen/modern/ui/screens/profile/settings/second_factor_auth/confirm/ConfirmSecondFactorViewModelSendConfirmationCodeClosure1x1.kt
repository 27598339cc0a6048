/*
 * Applies the result of sending a confirmation code to the screen state by making the next-code
 * timer visible. The response is captured when the closure is constructed, so each instance
 * applies exactly that one response.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

/**
 * response may be null; the timer still becomes Visible, only with a null seconds value.
 */
internal class ConfirmSecondFactorViewModelSendConfirmationCodeClosure1x1(
    private val response: SendConfirmFactorCodeResponse?
) : suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        // Shows the countdown until a new code may be requested
        syntax.reduce {
            // For example, secondsToNextCode of 60 gives Visible(60), while ?. turns a null
            // response into Visible(null).
            state.copy(
                timerForNextCodeState = TimerForNextCodeState.Visible(response?.secondsToNextCode)
            )
        }
    }
}
