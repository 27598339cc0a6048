/*
 * Turns a tap on the all-invoices entry into a navigation side effect carrying the request and
 * configuration item ids captured at construction; state is not reduced, so the screen performs
 * the navigation.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestScreenViewModelOnAllInvoicesClickedClosure(
    private val requestId: Long,
    private val configurationItemId: Long
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.postSideEffect(
            sideEffect = RequestScreenSideEffect.NavigateToRequestInvoicesScreen(
                requestId = requestId,
                configurationItemId = configurationItemId
            )
        )
    }
}
