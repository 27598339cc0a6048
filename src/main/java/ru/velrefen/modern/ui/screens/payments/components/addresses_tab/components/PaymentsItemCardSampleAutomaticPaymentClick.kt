/*
 * Singleton passed as onAutomaticPaymentClick by PaymentsItemCardSample; its invoke has an empty
 * body.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty automatic-payment handler; the switch state stays fixed at true.
 */
internal object PaymentsItemCardSampleAutomaticPaymentClick : () -> Unit {
    override fun invoke() {
    }
}
