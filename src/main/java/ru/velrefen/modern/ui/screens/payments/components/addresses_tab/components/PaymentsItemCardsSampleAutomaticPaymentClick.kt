/*
 * Singleton passed as onAutomaticPaymentClick by PaymentsItemCardsSample, one instance for both
 * map entries.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import ru.velrefen.domain.model.PaymentInfo

/**
 * Receives the PaymentInfo for automatic payment and ignores it.
 */
internal object PaymentsItemCardsSampleAutomaticPaymentClick : (PaymentInfo) -> Unit {
    override fun invoke(it: PaymentInfo) {
    }
}
