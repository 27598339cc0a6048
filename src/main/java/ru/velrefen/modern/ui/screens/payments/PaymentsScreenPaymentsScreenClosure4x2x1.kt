/*
 * Turns a no-argument callback into a calendar cancel event sent to onEvent on every call.
 */
package ru.velrefen.modern.ui.screens.payments

internal class PaymentsScreenPaymentsScreenClosure4x2x1(
    private val onEvent: (PaymentsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(PaymentsScreenEvent.OnCalendarCancelClick)
    }
}
