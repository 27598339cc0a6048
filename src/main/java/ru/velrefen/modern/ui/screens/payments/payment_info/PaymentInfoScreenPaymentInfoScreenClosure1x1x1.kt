/*
 * Callable object that, when invoked with no arguments, sends OnBackPressed to the given event
 * handler.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

internal class PaymentInfoScreenPaymentInfoScreenClosure1x1x1(
    private val onEvent: (PaymentInfoScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(PaymentInfoScreenEvent.OnBackPressed)
    }
}
