/*
 * Only clears the waiting placeholder in a single reduce: no dialog is shown and no side effect is
 * posted, and the rest of the state is kept as is.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelCreateRequestClosure1x2 :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                showWaitingPlaceholder = false
            )
        }
    }
}
