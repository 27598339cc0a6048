package ru.velrefen.modern.ui.screens.requests.invoices

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

// Reduces the screen state so that the error dialog for the given error is shown.
internal class RequestInvoicesScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew
) : suspend (SimpleSyntax<RequestInvoicesScreenState, RequestInvoicesScreenSideEffect>) -> Unit {

    /**
     * Returns whatever reduce returns; the state change itself is built by
     * RequestInvoicesScreenViewModelShowErrorDialogClosure1x1 from the error captured at
     * construction.
     */
    override suspend fun invoke(syntax: SimpleSyntax<RequestInvoicesScreenState, RequestInvoicesScreenSideEffect>) =
        syntax.reduce(RequestInvoicesScreenViewModelShowErrorDialogClosure1x1(errorModel))
}
