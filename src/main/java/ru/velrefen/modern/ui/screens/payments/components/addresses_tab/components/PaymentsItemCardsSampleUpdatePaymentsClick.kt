/*
 * Singleton passed as onUpdatePaymentsClick by PaymentsItemCardsSample; it takes no PaymentInfo,
 * unlike the other five.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty update handler, shared by the whole two-entry card list.
 */
internal object PaymentsItemCardsSampleUpdatePaymentsClick : () -> Unit {
    override fun invoke() {
    }
}
