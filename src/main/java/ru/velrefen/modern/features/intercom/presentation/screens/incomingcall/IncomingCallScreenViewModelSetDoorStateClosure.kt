/*
 * Orbit intent body that records whether the door is opened: the captured flag goes to a separate
 * reducer object, which reduce applies to the current screen state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class IncomingCallScreenViewModelSetDoorStateClosure(
    private val isOpened: Boolean,
) : suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        // The reducer receives only the flag; the current state reaches it through reduce.
        syntax.reduce(IncomingCallScreenViewModelSetDoorStateClosure1x1(isOpened))
    }
}
