/*
 * Shows the receipts tab as one scrolling list: a summary header, then either a loading card or
 * one block per year. A year's receipt rows appear only while its state is expanded. Every tap is
 * sent to onEvent as a ReceiptsScreenEvent, and expansion is read back from viewStateList.
 */
package ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitle
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent
import ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab.components.ReceiptsYearListFragmentState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Receipts by year: a year opens its months, a month opens its receipt.
 */
@Composable
fun ReceiptsTab(
    onEvent: (ReceiptsScreenEvent) -> Unit,
    viewState: SumTitleSubtitleFragmentState,
    viewStateList: ReceiptsYearListFragmentState,
) {
    // The context is read once during composition and used to format each receipt's date below.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The summary header is always the first item, whether or not the list is loading.
        item { SumTitleSubtitle(viewState) }
        // While loading, the whole year list is replaced by a single placeholder. Any years
        // already in the state are not shown.
        if (viewStateList.isLoading) {
            item { ReceiptsYearListFragmentLoading() }
        } else {
            items(viewStateList.receiptsYearList) { yearItem ->
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Tapping a year only sends the year number. Whether the year opens is decided
                    // by the expanded flag that comes back in the state.
                    Text(
                        modifier = Modifier.fillMaxWidth().clickable { onEvent(ReceiptsScreenEvent.OnReceiptsYearClicked(yearItem.year)) },
                        text = yearItem.year.toString(),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    )
                    if (yearItem.state.isExpanded) {
                        // Rows follow the order of state.items. Each row's tap sends the whole
                        // receipt object, not just its date.
                        yearItem.state.items.forEach { receipt ->
                            Text(
                                modifier = Modifier.fillMaxWidth().clickable { onEvent(ReceiptsScreenEvent.OnMonthReceiptClicked(receipt)) },
                                text = DatesHelper.getFormattedMonthWithYearForReceipt(context, receipt.getReceiptDate()),
                                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ReceiptsYearListFragmentLoading() {
    // Fixed 56dp height, so the placeholder does not depend on any loaded text.
    CardLoading(modifier = Modifier.fillMaxWidth().height(56.dp))
}

/**
 * Holds a composable that shows the loading card alone.
 */
private val lambda: @Composable () -> Unit = {
    ReceiptsYearListFragmentLoading()
}
