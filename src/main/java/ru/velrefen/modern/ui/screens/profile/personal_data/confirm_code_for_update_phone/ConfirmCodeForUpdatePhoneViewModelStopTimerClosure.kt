/*
 * Invoked by a caller with the Orbit SimpleSyntax of the phone-update code screen, and it changes
 * only state, emitting no side effect.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState

// Marks the timer for the next code as finished.
internal class ConfirmCodeForUpdatePhoneViewModelStopTimerClosure :
    suspend (SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ConfirmCodeForUpdatePhoneScreenState, ConfirmCodeForUpdatePhoneSideEffect>) {
        syntax.reduce {
            // Copy keeps every other field of the current state, so repeated calls are harmless:
            // the timer simply stays Finished.
            state.copy(
                timerForNextCodeState = TimerForNextCodeState.Finished
            )
        }
    }
}
