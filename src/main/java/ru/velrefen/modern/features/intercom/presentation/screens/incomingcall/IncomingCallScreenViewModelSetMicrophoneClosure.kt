/*
 * Orbit intent body that turns the microphone on or off. The captured flag first sets the
 * microphone button's type in the screen state. The same flag is then posted as a SetMicrophone
 * side effect for the collector to apply.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType

internal class IncomingCallScreenViewModelSetMicrophoneClosure(
    private val isEnabled: Boolean,
) : suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        // Only buttonMicrophone is replaced, and the speaker and other buttons are carried over
        // unchanged. isEnabled = false yields MICROPHONE_OFF.
        syntax.reduce {
            state.copy(
                controlButtonsState = state.controlButtonsState.copy(
                    buttonMicrophone = state.controlButtonsState.buttonMicrophone.copy(
                        type = if (isEnabled) IncomingCallButtonType.MICROPHONE_ON else IncomingCallButtonType.MICROPHONE_OFF,
                    ),
                ),
            )
        }
        // This follows reduce, so the button's new type is set before the side effect is sent.
        syntax.postSideEffect(IncomingCallScreenSideEffect.SetMicrophone(isEnabled))
    }
}
