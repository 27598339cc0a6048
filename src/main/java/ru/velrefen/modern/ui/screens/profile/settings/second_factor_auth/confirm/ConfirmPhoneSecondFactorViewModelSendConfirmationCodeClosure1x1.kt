/*
 * Orbit intent body that takes the result of sending a confirmation code and shows the countdown
 * until another code can be requested, using the seconds the response carries.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

/**
 * The response is nullable. When it is null, Visible still gets used, with null seconds, so the
 * timer shows rather than staying in its prior state.
 */
internal class ConfirmPhoneSecondFactorViewModelSendConfirmationCodeClosure1x1(
    private val response: SendConfirmFactorCodeResponse?,
) : suspend (SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ConfirmPhoneSecondFactorState, ConfirmPhoneSecondFactorSideEffect>) {
        syntax.reduce {
            state.copy(
                timerForNextCodeState = TimerForNextCodeState.Visible(response?.secondsToNextCode)
            )
        }
    }
}
