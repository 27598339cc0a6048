/*
 * Holds the invoice number, date and address as a lazy list item; each invocation ignores the
 * LazyItemScope and passes the three strings, in this order, to ServiceParameters.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * List item with the invoice number, date and address.
 */
internal class InvoiceServiceDescriptionInvoiceServiceDescriptionLoadedClosure1x2(
    private val invoiceNumber: String,
    private val date: String,
    private val address: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ServiceParameters(
            invoiceNumber,
            date,
            address
        )
    }

}
