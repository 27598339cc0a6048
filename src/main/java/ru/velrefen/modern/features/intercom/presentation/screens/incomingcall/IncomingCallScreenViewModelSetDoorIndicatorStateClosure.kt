/*
 * Sets the door-opening indicator on the call screen's control buttons. It takes the new value
 * through the constructor and copies it into the nested controlButtonsState.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState

internal class IncomingCallScreenViewModelSetDoorIndicatorStateClosure(
    private val indicatorState: DoorOpeningIndicatorState
) : suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.reduce {
            // Both levels are copied, so the other control button fields and the rest of the
            // screen state stay unchanged.
            state.copy(
                controlButtonsState = state.controlButtonsState.copy(
                    doorOpeningIndicatorState = indicatorState
                )
            )
        }
    }
}
