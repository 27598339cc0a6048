/*
 * Wraps the info-button callback in a function object; invoking it simply calls that callback.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

internal class PaymentsItemCardsPaymentsItemCardClosure2x1x1x1x1x1(
    private val onInfoButtonClick: () -> Unit
) : () -> Unit {

    override fun invoke() = onInfoButtonClick()
}
