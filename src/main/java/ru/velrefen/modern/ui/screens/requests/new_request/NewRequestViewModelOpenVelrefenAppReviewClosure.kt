/*
 * Orbit intent body that posts one side effect asking the screen to navigate to the app review
 * screen for the given request id, leaving state untouched.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewRequestViewModelOpenVelrefenAppReviewClosure(
    val requestId: Long
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.postSideEffect(NewRequestSideEffect.NavigateToAppReviewScreen(requestId))
    }
}
