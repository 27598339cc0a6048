/*
 * Orbit intent body that shows or hides the receiver section by setting one flag in the nested
 * receiver fragment state.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelOnReceiverToggleClickedClosure(
    val newValue: Boolean
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce({
            // Both copies keep every other receiver and screen field unchanged.
            state.copy(
                receiverFragmentState = this@reduce.state.receiverFragmentState.copy(
                    isReceiverShown = newValue
                )
            )
        })
    }
}
