/*
 * Holds the service list and the total as a lazy list item; each invocation ignores the
 * LazyItemScope and passes both to ServiceSummary, with the total already held as a String.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.domain.models_old.Service

/**
 * List item with the services list and the total sum.
 */
internal class InvoiceServiceDescriptionInvoiceServiceDescriptionLoadedClosure1x3(
    private val servicesList: List<Service>,
    private val total: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ServiceSummary(
            servicesList,
            total
        )
    }
}
