/*
 * Builds the next state from the current one, showing the check-email alert with the destination
 * taken from a send-code response. It is a plain reducer function, so it can go straight to
 * reduce.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ShowCheckEmailAlertState

internal class ConfirmSecondFactorViewModelSendConfirmationCodeClosure1x2x1(
    private val response: SendConfirmFactorCodeResponse?
) : (SimpleContext<ConfirmSecondFactorState>) -> ConfirmSecondFactorState {
    /**
     * A null response still yields Visible with a null destination; copy keeps every other field
     * of the current state.
     */
    override fun invoke(context: SimpleContext<ConfirmSecondFactorState>): ConfirmSecondFactorState = context.state.copy(
        showCheckEmailAlertState = ShowCheckEmailAlertState.Visible(
            response?.destination
        )
    )
}
