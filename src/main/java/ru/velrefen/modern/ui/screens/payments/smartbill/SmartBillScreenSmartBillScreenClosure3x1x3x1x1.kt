/*
 * Adapts an index-based chip click callback into an OnChipsClick event carrying that same index.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

internal class SmartBillScreenSmartBillScreenClosure3x1x3x1x1(
    private val onEvent: (SmartBillScreenEvent) -> Unit
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        onEvent.invoke(SmartBillScreenEvent.OnChipsClick(index))
    }
}
