/*
 * Lazy-list item that shows the debts fragment under the same isDebtsVisible flag as the summary
 * item, so both hide and reappear together. Unlike the summary item, it passes onEvent straight
 * through and applies only horizontal padding.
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
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent

internal class AddresesTabAddressesTabClosure1x2x1x2(
    private val isDebtsVisible: MutableState<Boolean>,
    private val debtsFragmentState: DebtsFragmentState,
    private val onEvent: (PaymentsScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading isDebtsVisible.value here makes this item recompose when that state changes.
        SmoothAnimatedVisibility(
            visible = isDebtsVisible.value,
        ) {
            DebtsFragment(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                debtsFragmentState = debtsFragmentState,
                onEvent = onEvent,
            )
        }
    }
}
