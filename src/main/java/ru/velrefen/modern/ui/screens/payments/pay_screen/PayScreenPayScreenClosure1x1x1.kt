/*
 * Wraps the screen's event callback as a no-argument function that sends OnBackPressed when
 * called.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

internal class PayScreenPayScreenClosure1x1x1(
    private val onEvent: (PayScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() = onEvent(PayScreenEvent.OnBackPressed)
}
