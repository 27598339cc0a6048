/*
 * Orbit intent body for a request's chat button: it changes no state and only posts a side effect
 * asking the UI to open the chat for the captured request id.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestsScreenViewModelOnRequestChatClickedClosure(
    private val requestId: Long
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.postSideEffect(RequestsScreenSideEffect.NavigateToChatScreen(requestId))
    }
}
