/*
 * Turns a clicked details item index into an OnDetailsItemClick event, passing the index through
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

internal class SmartBillScreenSmartBillScreenClosure3x1x3x2x1(
    private val onEvent: (SmartBillScreenEvent) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onEvent.invoke(SmartBillScreenEvent.OnDetailsItemClick(index))
    }
}
