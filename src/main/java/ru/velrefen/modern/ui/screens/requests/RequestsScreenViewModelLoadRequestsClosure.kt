/*
 * Orbit intent body that puts both request lists on the requests screen, actual and completed,
 * into RequestListFragmentState.Loading.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.components.RequestListFragmentState

internal class RequestsScreenViewModelLoadRequestsClosure :
    suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        // One copy sets both fields, so a single new state is emitted and no observer sees one
        // list loading while the other keeps its old value.
        syntax.reduce { state.copy(actualRequestListFragmentState = RequestListFragmentState.Loading, completedRequestListFragmentState = RequestListFragmentState.Loading) }
    }
}
