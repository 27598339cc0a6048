/*
 * Singleton passed as onAutomaticPaymentLongClick by PaymentsItemCardsSample; the same instance
 * serves both service entries.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import ru.velrefen.domain.model.PaymentInfo

/**
 * Receives the long-pressed PaymentInfo and ignores it, doing nothing.
 */
internal object PaymentsItemCardsSampleAutomaticPaymentLongClick : (PaymentInfo) -> Unit {
    override fun invoke(it: PaymentInfo) {
    }
}
