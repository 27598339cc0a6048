/*
 * When invoked, reads the attachment of the captured invoice and sends its file name and URL to
 * onEvent as a receipt button click. Each call reads getAttachment again.
 */
package ru.velrefen.modern.ui.screens.requests.invoices.components

import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenEvent

private class RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedClosure1x1x2(
    private val invoice: Invoice,
    private val onEvent: (RequestInvoicesScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        val attachment = invoice.getAttachment()
        onEvent(
            RequestInvoicesScreenEvent.OnReceiptButtonClick(
                attachment.fileName,
                attachment.url
            )
        )
    }
}
