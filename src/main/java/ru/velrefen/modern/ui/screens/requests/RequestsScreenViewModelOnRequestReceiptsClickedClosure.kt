/*
 * Orbit intent body for a request's receipts button: it posts a side effect that opens the
 * invoices screen, reading the view model's selected configuration item when invoked, not when
 * constructed.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class RequestsScreenViewModelOnRequestReceiptsClickedClosure(
    private val requestId: Long,
    private val model: RequestsScreenViewModel
) : suspend (SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestsScreenState, RequestsScreenSideEffect>) {
        syntax.postSideEffect(
            RequestsScreenSideEffect.NavigateToRequestInvoicesScreen(requestId, model.selectedConfigurationItem?.id)
        )
    }
}
