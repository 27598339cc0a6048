/*
 * Singleton passed as onHistoryUpdateClick by PaymentsItemCardsSample; the same instance serves
 * both service entries.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import ru.velrefen.domain.model.PaymentInfo

/**
 * Receives the PaymentInfo for a history update and ignores it.
 */
internal object PaymentsItemCardsSampleHistoryUpdateClick : (PaymentInfo) -> Unit {
    override fun invoke(it: PaymentInfo) {
    }
}
