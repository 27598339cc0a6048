/*
 * Provides an Orbit intent body that shows the countdown until another confirmation code may be
 * requested. The countdown length comes from the phone update response given at construction.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.response.UpdatePhoneResponse
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

internal class ConfirmCodeForUpdatePhoneViewModelSendConfirmationCodeClosure1x1(
    private val result: ResponseResult<UpdatePhoneResponse>
) : suspend (SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) {
        syntax.reduce {
            // The result must be a Success because the cast runs inside reduce. For example, a
            // secondsToNextCode of 60 gives Visible(60), and the other fields stay as they were.
            state.copy(
                timerForNextCodeState = TimerForNextCodeState.Visible(
                    (result as ResponseResult.Success<UpdatePhoneResponse>).data.secondsToNextCode
                ),
            )
        }
    }
}
