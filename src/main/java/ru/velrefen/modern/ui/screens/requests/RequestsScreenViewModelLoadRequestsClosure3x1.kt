/*
 * Orbit intent body that moves only the completed-requests list to
 * RequestListFragmentState.Loaded, the counterpart to the step that finishes the actual list.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.components.RequestListFragmentState

internal class RequestsScreenViewModelLoadRequestsClosure3x1 :
    suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        // Other fields, including the create-request button, keep their current values.
        syntax.reduce {
            state.copy(
                completedRequestListFragmentState = RequestListFragmentState.Loaded
            )
        }
    }
}
