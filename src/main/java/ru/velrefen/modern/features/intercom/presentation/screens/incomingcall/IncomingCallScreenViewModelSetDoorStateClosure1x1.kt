/*
 * Builds a new screen state in which the open-door button type is OPENED when isOpened is true and
 * OPEN otherwise. Unlike the sibling blocks, it is not suspending and does not call reduce itself;
 * it only returns the state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType

internal class IncomingCallScreenViewModelSetDoorStateClosure1x1(
    private val isOpened: Boolean
) : (SimpleContext<IncomingCallScreenState>) -> IncomingCallScreenState {

    override fun invoke(context: SimpleContext<IncomingCallScreenState>): IncomingCallScreenState {
        // Three nested copies keep every other field, so only buttonOpenDoor.type changes.
        return context.state.copy(
            controlButtonsState = context.state.controlButtonsState.copy(
                buttonOpenDoor = context.state.controlButtonsState.buttonOpenDoor.copy(
                    type = if (isOpened) IncomingCallButtonType.OPENED else IncomingCallButtonType.OPEN
                )
            )
        )
    }
}
