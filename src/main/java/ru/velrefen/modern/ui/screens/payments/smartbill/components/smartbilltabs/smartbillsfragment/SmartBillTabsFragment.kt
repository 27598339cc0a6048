/*
 * Lays out the smart-bill tab body as a full-width column, with a row of filter chips on top and
 * the paged tab content below, spaced 16 dp apart. It keeps no state of its own. Chip state comes
 * from the tabs state, and everything else comes from the content state and the paged payments.
 * Every user action is passed on unchanged to the caller's lambdas.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillTabsState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.SmartBillTabsContentState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.SmartBillsTabsContent
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.FilterChipsFragment

/**
 * The caller's modifier reaches only the content block. The outer column always starts from a
 * fresh full-width Modifier, so sizing or padding passed in does not change the chips.
 */
@Composable
fun SmartBillTabsFragment(
    modifier: Modifier = Modifier,
    paymentsList: LazyPagingItems<Payment>,
    tabsState: SmartBillTabsState,
    tabsContentState: SmartBillTabsContentState,
    onChipsClick: (index: Int) -> Unit,
    onDetailsItemClick: (payment: Int) -> Unit,
    onAccrualRulesButtonClick: (accrualRule: Int) -> Unit,
    onRepeatPaymentClick: (booking: String, tar_plan: String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the index of the clicked chip is passed up from here. Nothing in this function
        // changes the content state when a chip is selected.
        FilterChipsFragment(
            chipsState = tabsState.chipsState,
            onChipsClick = onChipsClick,
        )
        SmartBillsTabsContent(
            modifier = modifier,
            paymentsList = paymentsList,
            state = tabsContentState,
            onDetailsItemClick = onDetailsItemClick,
            onAccrualRulesButtonClick = onAccrualRulesButtonClick,
            onRepeatPaymentClick = onRepeatPaymentClick
        )
    }
}
