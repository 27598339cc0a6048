/*
 * Chooses what the smart-bill tab area shows from a SmartBillTabsContentState. While loading it
 * shows a single placeholder line. Otherwise it shows the content of whichever tab the state marks
 * as shown. The paging list and the click callbacks pass straight through to the tab that uses
 * them, and only the payments tab receives the paging list.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Payment
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.SmartBillShownTab
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.accrualrulescontent.AccrualRulesContent
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.detailscontent.DetailsContent
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.paymentscontent.PaymentsContent

@Composable
fun SmartBillsTabsContent(
    modifier: Modifier,
    paymentsList: LazyPagingItems<Payment>,
    state: SmartBillTabsContentState,
    onDetailsItemClick: (Int) -> Unit,
    onAccrualRulesButtonClick: (Int) -> Unit,
    onRepeatPaymentClick: (serviceName: String, billAccount: String) -> Unit
) {
    // Branch order matters: isLoading is tested first, so a loading state hides every tab whatever
    // shownTab says. Because this when has no else branch, a shownTab other than these three
    // values draws nothing.
    when {
        state.isLoading -> TabsContentLoading(
            modifier = modifier
        )
        // The details tab gets the period from dtPeriod and the current details items, and reports
        // an item click as an Int.
        state.shownTab == SmartBillShownTab.DETAILS -> DetailsContent(
            modifier = modifier,
            paymentDate = state.dtPeriod,
            detailsItems = state.detailsItems.value,
            onDetailsItemClick = onDetailsItemClick
        )
        state.shownTab == SmartBillShownTab.ACCRUAL_RULES -> AccrualRulesContent(
            modifier = modifier,
            state = state.accrualRulesTabState,
            onClick = onAccrualRulesButtonClick
        )
        // Only this branch uses paymentsList; the repeat action reports the service name and bill
        // account of the chosen payment.
        state.shownTab == SmartBillShownTab.PAYMENTS -> PaymentsContent(
            modifier = modifier,
            list = paymentsList,
            onRepeatPaymentClick = onRepeatPaymentClick
        )
    }
}

/**
 * Draws one 298dp by 20dp placeholder line, held at the start edge and centred vertically inside a
 * box as wide as its parent.
 */
@Composable
fun TabsContentLoading(
    modifier: Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        TextLineLoading(
            modifier = Modifier.width(298.dp),
            height = 20.dp,
        )
    }
}
