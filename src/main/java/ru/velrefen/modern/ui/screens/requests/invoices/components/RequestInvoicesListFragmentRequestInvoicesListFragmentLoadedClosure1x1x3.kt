/*
 * When invoked, wraps the captured invoice in a pay button click event and passes it to the
 * captured onEvent; both values are set when the object is built.
 */
package ru.velrefen.modern.ui.screens.requests.invoices.components

import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenEvent

private class RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedClosure1x1x3(
    private val onEvent: (RequestInvoicesScreenEvent) -> Unit,
    private val invoice: Invoice
) : () -> Unit {
    override fun invoke() {
        onEvent(RequestInvoicesScreenEvent.OnPayButtonClick(invoice))
    }
}
