/*
 * Builds the smart bill screen's lazy list content from the current state, the onEvent sink and
 * the paged payments. As a function object over LazyListScope, it adds an optional warning item,
 * then an item built from the state and onEvent, then the tabs fragment that receives the paging
 * items, both tab states and four callbacks wrapping onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.SmartBillTabsFragment

internal class SmartBillScreenSmartBillScreenClosure3x1(
    private val state: SmartBillScreenState,
    private val onEvent: (SmartBillScreenEvent) -> Unit,
    private val paymentsList: LazyPagingItems<Payment>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val paddingModifier = Modifier.padding(horizontal = 16.dp)
        // The warning item is added for any state other than Gone, so the list holds either two or
        // three items.
        if (state.warningMessageState != WarningMessageState.Gone) {
            lazyListScope.item { SmartBillScreenSmartBillScreenClosure3x1x1(state)(this) }
        }
        lazyListScope.item { SmartBillScreenSmartBillScreenClosure3x1x2(paddingModifier, state, onEvent)(this) }
        lazyListScope.item {
            SmartBillTabsFragment(
                paddingModifier,
                paymentsList,
                state.smartBillTabsState,
                state.smartBillTabsContentState,
                remember(onEvent) { SmartBillScreenSmartBillScreenClosure3x1x3x1x1(onEvent) },
                remember(onEvent) { SmartBillScreenSmartBillScreenClosure3x1x3x2x1(onEvent) },
                remember(onEvent) { SmartBillScreenSmartBillScreenClosure3x1x3x3x1(onEvent) },
                remember(onEvent) { SmartBillScreenSmartBillScreenClosure3x1x3x4x1(onEvent) }
            )
        }
    }
}
