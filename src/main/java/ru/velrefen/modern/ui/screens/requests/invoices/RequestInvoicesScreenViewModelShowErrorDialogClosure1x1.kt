/*
 * Reducer for Orbit's reduce block. It copies the current invoices screen state with the error
 * dialog made visible from errorModel's title and message, and leaves every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.invoices

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/**
 * Shows the error dialog with the error's title and message.
 */
internal class RequestInvoicesScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew
) : (SimpleContext<RequestInvoicesScreenState>) -> RequestInvoicesScreenState {
    /**
     * Reads the state from context when invoked, so it builds on the state current at reduction
     * time, not at construction.
     */
    override fun invoke(context: SimpleContext<RequestInvoicesScreenState>): RequestInvoicesScreenState =
        context.state.copy(errorDialogState = ErrorDialogState.Visible(errorModel.title, errorModel.errorMessage))
}
