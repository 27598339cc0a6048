/*
 * Intent step that only posts the payments navigation side effect and never changes
 * NewRequestState.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class NewRequestViewModelNavigateToPaymentsClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // The side effect is referenced without a constructor call, so each call posts the same
        // object.
        syntax.postSideEffect(
            NewRequestSideEffect.NavigateToPaymentsScreen
        )
    }
}
