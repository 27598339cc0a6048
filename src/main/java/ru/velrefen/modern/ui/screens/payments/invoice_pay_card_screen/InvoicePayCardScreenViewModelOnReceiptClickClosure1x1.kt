/*
 * An intent block that emits a side effect asking to open a PDF viewer for the captured invoice's
 * attachment, without changing state.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Invoice

internal class InvoicePayCardScreenViewModelOnReceiptClickClosure1x1(
    private val invoice: Invoice
) : suspend (SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) {
        // getAttachment() is called twice, once for the url and once for the file name, so both
        // values are read from the same invoice.
        syntax.postSideEffect(
            InvoicePayCardScreenSideEffect.OpenPdfViewerScreen(
                documentUrl = invoice.getAttachment().url,
                documentName = invoice.getAttachment().fileName
            )
        )
    }
}
