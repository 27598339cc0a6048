/*
 * Sets whether the receiver section is shown, as an Orbit intent body. It replaces the screen
 * state inside reduce, so the change is applied atomically against the latest state.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RevisionScreenViewModelOnReceiverToggleClickedClosure(
    private val newValue: Boolean
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Only the nested receiver flag changes; the name and phone error flags and every
            // other screen field carry over from the current state.
            state.copy(
                receiverFragmentState = state.receiverFragmentState.copy(
                    isReceiverShown = newValue
                )
            )
        }
    }
}
