/*
 * Singleton passed as onUpdatePaymentsClick by PaymentsItemCardSample; it holds no state.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty handler for updating payments; invoking it has no effect.
 */
internal object PaymentsItemCardSampleUpdatePaymentsClick : () -> Unit {
    override fun invoke() {
    }
}
