/*
 * Turns an accrual-rule button click index into an OnAccrualRuleButtonClick event sent to onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

internal class SmartBillScreenSmartBillScreenClosure3x1x3x3x1(
    private val onEvent: (SmartBillScreenEvent) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onEvent.invoke(SmartBillScreenEvent.OnAccrualRuleButtonClick(index))
    }
}
