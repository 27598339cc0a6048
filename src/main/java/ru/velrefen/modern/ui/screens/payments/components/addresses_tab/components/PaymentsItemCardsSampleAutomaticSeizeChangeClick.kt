/*
 * Singleton passed as onAutomaticSeizeChangeClick by PaymentsItemCardsSample; either entry's
 * PaymentInfo reaches the same empty body.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import ru.velrefen.domain.model.PaymentInfo

/**
 * Receives the PaymentInfo for a seize change and ignores it.
 */
internal object PaymentsItemCardsSampleAutomaticSeizeChangeClick : (PaymentInfo) -> Unit {
    override fun invoke(it: PaymentInfo) {
    }
}
