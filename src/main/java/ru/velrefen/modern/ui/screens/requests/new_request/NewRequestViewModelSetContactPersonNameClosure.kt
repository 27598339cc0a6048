/*
 * Clears the contact person's name error inside the receiver fragment state and leaves every other
 * field of both states unchanged; it does not store the name itself.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelSetContactPersonNameClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                receiverFragmentState =
                this.state.receiverFragmentState.copy(
                    isNameError = false
                )
            )
        }
    }
}
