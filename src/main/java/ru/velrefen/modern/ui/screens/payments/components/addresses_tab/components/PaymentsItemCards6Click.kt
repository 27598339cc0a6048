package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

/**
 * Empty update handler, shared by the whole two-entry card list.
 */
internal object PaymentsItemCards6Click : () -> Unit {
    override fun invoke() {
    }
}
