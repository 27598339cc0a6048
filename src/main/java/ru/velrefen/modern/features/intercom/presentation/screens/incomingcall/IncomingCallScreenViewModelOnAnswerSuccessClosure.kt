/*
 * A suspend block for an orbit intent that posts the Answer side effect and then reduces the state
 * to show the accepted-call control buttons.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.ControlButtonsType

internal class IncomingCallScreenViewModelOnAnswerSuccessClosure :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        // Answer is posted before the reduce below runs.
        syntax.postSideEffect(
            IncomingCallScreenSideEffect.Answer
        )
        // Buttons switch to the accepted-call layout (finish, door, speaker, microphone), shown.
        syntax.reduce {
            // isVisibility is set here too, so the buttons show even if the registration-state
            // collector never saw Ok.
            state.copy(
                controlButtonsState = state.controlButtonsState.copy(
                    isVisibility = true,
                    buttonsType = ControlButtonsType.ACCEPTED_CALL
                )
            )
        }
    }
}
