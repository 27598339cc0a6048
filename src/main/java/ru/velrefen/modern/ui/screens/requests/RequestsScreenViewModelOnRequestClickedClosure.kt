/*
 * Orbit intent body for tapping a request: without touching state, it posts a navigation side
 * effect to the request screen carrying the id and whether the request is completed.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestsScreenViewModelOnRequestClickedClosure(
    private val requestId: Long,
    private val isCompletedRequest: Boolean
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.postSideEffect(RequestsScreenSideEffect.NavigateToRequestScreen(requestId, isCompletedRequest))
    }
}
