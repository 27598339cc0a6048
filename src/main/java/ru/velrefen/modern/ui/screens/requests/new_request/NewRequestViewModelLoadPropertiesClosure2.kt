/*
 * Reducer step that shows or hides the receiver block, using the isContactPersonActive flag
 * captured when this closure is built.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState

internal class NewRequestViewModelLoadPropertiesClosure2(
    private val isContactPersonActive: Boolean
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>
    ) {
        syntax.reduce {
            // The nested copy changes only isVisible, so passing false hides the block and keeps
            // its other receiver fields.
            state.copy(
                receiverFragmentState = state.receiverFragmentState.copy(
                    isVisible = isContactPersonActive
                )
            )
        }
    }
}
