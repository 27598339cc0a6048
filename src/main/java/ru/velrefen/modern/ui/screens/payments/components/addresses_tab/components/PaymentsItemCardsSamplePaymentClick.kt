/*
 * Singleton passed as onPaymentClick by PaymentsItemCardsSample, with an empty invoke for either
 * service entry.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import ru.velrefen.domain.model.PaymentInfo

/**
 * Receives the PaymentInfo for the tapped service and ignores it.
 */
internal object PaymentsItemCardsSamplePaymentClick : (PaymentInfo) -> Unit {
    override fun invoke(it: PaymentInfo) {
    }
}
