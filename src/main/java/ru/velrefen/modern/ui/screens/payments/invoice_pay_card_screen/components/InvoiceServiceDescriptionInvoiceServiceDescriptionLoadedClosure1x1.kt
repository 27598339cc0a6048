/*
 * Holds a service name and status as a lazy list item; each invocation ignores the LazyItemScope
 * and passes both captured strings, unchanged, to ServiceFullName.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * List item with the service name and its status.
 */
internal class InvoiceServiceDescriptionInvoiceServiceDescriptionLoadedClosure1x1(
    private val serviceName: String,
    private val status: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ServiceFullName(
            serviceName,
            status
        )
    }
}
