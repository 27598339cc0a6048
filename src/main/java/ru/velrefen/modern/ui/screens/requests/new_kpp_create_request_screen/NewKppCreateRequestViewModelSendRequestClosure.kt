/*
 * Orbit reducer step that sets showWaitingPlaceholder to true when sending a request starts and
 * copies every other state field unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Marks the request as being sent
internal class NewKppCreateRequestViewModelSendRequestClosure :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // NewKppCreateRequestViewModelSendRequestClosure5x1 sets this flag back to false.
            state.copy(showWaitingPlaceholder = true)
        }
    }
}
