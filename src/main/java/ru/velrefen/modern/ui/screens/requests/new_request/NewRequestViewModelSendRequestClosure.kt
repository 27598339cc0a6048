/*
 * Orbit intent body that only sets showWaitingPlaceholder to true, leaving every other state field
 * as it was and posting no side effect.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class NewRequestViewModelSendRequestClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce({ state.copy(showWaitingPlaceholder = true) })
    }
}
