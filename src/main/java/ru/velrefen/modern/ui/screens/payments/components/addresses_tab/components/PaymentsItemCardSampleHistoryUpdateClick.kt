/*
 * Singleton passed as onHistoryUpdateClick by PaymentsItemCardSample; every call shares it.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty handler for the history update; invoking it changes nothing.
 */
internal object PaymentsItemCardSampleHistoryUpdateClick : () -> Unit {
    override fun invoke() {
    }
}
