/*
 * Wraps one Orbit intent step as a suspend function object that holds the send-code response, so
 * it can be passed wherever a suspend lambda over this screen's SimpleSyntax is expected.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse

/**
 * Reduces the state with the response received after sending a confirmation code.
 */
internal class ConfirmSecondFactorViewModelSendConfirmationCodeClosure1x2(
    private val response: SendConfirmFactorCodeResponse,
) : suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        // The new state is built by the separate 1x2x1 class, which is passed to reduce as the
        // reducer; this step only captures the response and forwards it.
        syntax.reduce(ConfirmSecondFactorViewModelSendConfirmationCodeClosure1x2x1(response))
    }
}
