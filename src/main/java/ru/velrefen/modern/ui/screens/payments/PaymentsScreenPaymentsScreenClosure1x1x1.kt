/*
 * Forwards a no-argument click to onEvent as the QR button event each time it is invoked.
 */
package ru.velrefen.modern.ui.screens.payments

internal class PaymentsScreenPaymentsScreenClosure1x1x1(
    private val onEvent: (PaymentsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(PaymentsScreenEvent.OnQrButtonClick)
    }
}
