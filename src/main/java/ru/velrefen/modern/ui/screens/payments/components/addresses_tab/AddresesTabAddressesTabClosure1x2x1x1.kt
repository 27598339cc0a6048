/*
 * Lazy-list item that draws the payments summary fragment inside an animated visibility block
 * driven by the shared isDebtsVisible flag. AddresesTabAddressesTabClosure1x1x1 sets that flag to
 * false for 300 ms and then back to true, so this block hides and shows again. Both summary
 * callbacks are wrapped into PaymentsScreenEvent values before they are passed to onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.SmoothAnimatedVisibility
import ru.velrefen.modern.ui.screens.dashboard.components.payments.SummaryPaymentsState
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent

internal class AddresesTabAddressesTabClosure1x2x1x1(
    private val isDebtsVisible: MutableState<Boolean>,
    private val summaryFragmentState: SummaryPaymentsState,
    private val onEvent: (PaymentsScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SmoothAnimatedVisibility(
            visible = isDebtsVisible.value,
        ) {
            // The 16 dp horizontal padding matches the debts item, and only this item adds 4 dp on
            // top.
            SummaryFragment(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp),
                summaryFragmentState = summaryFragmentState,
                onPayButtonClick = { onEvent(PaymentsScreenEvent.OnBulkPayButtonClick(it)) },
                onSummaryCardClicked = { onEvent(PaymentsScreenEvent.OnSummaryCardClicked(it)) },
            )
        }
    }
}
