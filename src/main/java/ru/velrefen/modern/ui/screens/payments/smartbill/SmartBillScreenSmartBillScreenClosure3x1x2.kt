/*
 * Packages the total-and-pay item of the smart bill list as a composable function object. The
 * caller supplies the modifier, so horizontal padding is decided outside, while state and the
 * event callback are captured when the object is built.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment.SmartBillTotalInfoFragment

// List item showing the bill total with the pay button.
internal class SmartBillScreenSmartBillScreenClosure3x1x2(
    private val horizontalPaddingModifier: Modifier,
    private val state: SmartBillScreenState,
    private val onEvent: (SmartBillScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Pay clicks carry no data: the fragment's callback becomes OnPayClick, and any payment
        // work is left to the onEvent receiver.
        SmartBillTotalInfoFragment(
            modifier = horizontalPaddingModifier,
            state = state.smartBillTotalInfoFragmentState,
            onPayClick = { onEvent.invoke(SmartBillScreenEvent.OnPayClick) }
        )
    }
}
