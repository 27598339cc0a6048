/*
 * Intent step that posts a NavigateToRequestScreen side effect carrying the captured request id,
 * with no state change.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * requestId is fixed at construction, so every run of this instance targets the same request.
 */
internal class NewRequestViewModelNavigateToRequestScreenClosure(
    private val requestId: Long
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.postSideEffect(
            NewRequestSideEffect.NavigateToRequestScreen(
                requestId = requestId
            )
        )
    }
}
