/*
 * Singleton passed as onAutomaticSeizeChangeClick by PaymentsItemCardSample, where
 * isAutomaticSeize is false.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty automatic-seize handler; the flag stays false whatever the tap.
 */
internal object PaymentsItemCardSampleAutomaticSeizeChangeClick : () -> Unit {
    override fun invoke() {
    }
}
