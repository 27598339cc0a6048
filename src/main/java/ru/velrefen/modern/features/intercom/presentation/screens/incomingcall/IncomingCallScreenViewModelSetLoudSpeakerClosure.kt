/*
 * Orbit intent body that switches the speaker mode. It first rewrites the speaker button's type in
 * the screen state. It then posts a side effect carrying the same flag, so the side-effect
 * collector can act on it.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType

internal class IncomingCallScreenViewModelSetLoudSpeakerClosure(
    private val isLoud: Boolean,
) : suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        // Nested copies change only the speaker button's type and keep every other field. For
        // example, isLoud = true gives LOUD_SPEAKER and false gives REGULAR_SPEAKER.
        syntax.reduce {
            state.copy(
                controlButtonsState = state.controlButtonsState.copy(
                    buttonSpeaker = state.controlButtonsState.buttonSpeaker.copy(
                        type = if (isLoud) IncomingCallButtonType.LOUD_SPEAKER else IncomingCallButtonType.REGULAR_SPEAKER,
                    ),
                ),
            )
        }
        // This runs after the reduce call returns, so the state change is issued before the side
        // effect.
        syntax.postSideEffect(IncomingCallScreenSideEffect.SetSpeaker(isLoud))
    }
}
