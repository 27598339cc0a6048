/*
 * Plain reducer, not a suspend block, that moves the resend countdown to Finished. As an object,
 * it keeps no state of its own.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

internal object ConfirmPhoneSecondFactorViewModelStopTimerClosure1x1 :
    (SimpleContext<ConfirmPhoneSecondFactorState>) -> ConfirmPhoneSecondFactorState {

    /**
     * copy keeps every other state field unchanged and returns the new state directly.
     */
    override fun invoke(context: SimpleContext<ConfirmPhoneSecondFactorState>) =
        context.state.copy(
            timerForNextCodeState = TimerForNextCodeState.Finished
        )
}
