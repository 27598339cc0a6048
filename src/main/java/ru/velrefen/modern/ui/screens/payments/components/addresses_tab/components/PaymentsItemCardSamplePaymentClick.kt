/*
 * Singleton passed as onPaymentClick by PaymentsItemCardSample; it holds no state.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty payment-click handler; invoking it changes nothing on the card.
 */
internal object PaymentsItemCardSamplePaymentClick : () -> Unit {
    override fun invoke() {
    }
}
