/*
 * Wraps the pay-button callback in a function object; invoking it simply calls that callback.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

internal class PaymentsItemCardsPaymentsItemCardClosure2x1x2x1x2x1(
    private val onPayButtonClick: () -> Unit
) : () -> Unit {

    override fun invoke() = onPayButtonClick()
}
