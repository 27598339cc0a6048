/*
 * An intent block that shows the error dialog by reducing the state to a copy whose
 * errorDialogState is Visible.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class InvoicePayCardScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) {
        syntax.reduce {
            // A null errorModel still makes the dialog visible, with both title and message passed
            // as null; every other state field is kept by copy.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.errorMessage,
                )
            )
        }
    }
}
