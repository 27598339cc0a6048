/*
 * Singleton passed as onAutomaticPaymentLongClick by PaymentsItemCardSample, one shared instance.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty long-click handler for automatic payment; invoking has no effect.
 */
internal object PaymentsItemCardSampleAutomaticPaymentLongClick : () -> Unit {
    override fun invoke() {
    }
}
