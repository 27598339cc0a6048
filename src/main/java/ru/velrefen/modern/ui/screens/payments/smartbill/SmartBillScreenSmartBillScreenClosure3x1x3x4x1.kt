/*
 * Forwards a repeat-payment request as OnRepeatPaymentClick, passing paymentType and sum
 * unconverted as strings in that order.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

internal class SmartBillScreenSmartBillScreenClosure3x1x3x4x1(
    private val onEvent: (SmartBillScreenEvent) -> Unit
) : (String, String) -> Unit {

    override fun invoke(paymentType: String, sum: String) {
        onEvent.invoke(SmartBillScreenEvent.OnRepeatPaymentClick(paymentType, sum))
    }
}
