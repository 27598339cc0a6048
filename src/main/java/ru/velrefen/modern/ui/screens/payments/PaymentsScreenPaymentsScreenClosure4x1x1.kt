/*
 * Wraps onEvent as a date callback: each picked Date is sent unchanged inside an OnYearMonthPick
 * event.
 */
package ru.velrefen.modern.ui.screens.payments

import java.util.Date

internal class PaymentsScreenPaymentsScreenClosure4x1x1(
    private val onEvent: (PaymentsScreenEvent) -> Unit
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        onEvent(PaymentsScreenEvent.OnYearMonthPick(date))
    }
}
