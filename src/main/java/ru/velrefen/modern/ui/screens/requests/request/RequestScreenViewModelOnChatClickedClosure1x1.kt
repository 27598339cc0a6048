/*
 * Posts a side effect asking the screen to open the chat for the request id supplied at
 * construction, without reducing state; navigation happens wherever RequestScreenSideEffect is
 * collected.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestScreenViewModelOnChatClickedClosure1x1(
    private val requestId: Long
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = RequestScreenSideEffect.NavigateToChatScreen(
                requestId = requestId
            )
        )
    }
}
