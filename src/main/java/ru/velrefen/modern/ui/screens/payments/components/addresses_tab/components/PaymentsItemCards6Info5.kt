package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import ru.velrefen.domain.model.PaymentInfo

/**
 * Receives the PaymentInfo for automatic payment and ignores it.
 */
internal object PaymentsItemCards6Info5 : (PaymentInfo) -> Unit {
    override fun invoke(it: PaymentInfo) {
    }
}
