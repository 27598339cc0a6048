/*
 * Orbit intent body for sending a request back for revision: it posts a side effect to open the
 * revision screen for the captured id and leaves state unchanged.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestsScreenViewModelOnSendBackForRevisionClickedClosure(
    private val requestId: Long
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.postSideEffect(RequestsScreenSideEffect.NavigateToRevisionScreen(requestId))
    }
}
