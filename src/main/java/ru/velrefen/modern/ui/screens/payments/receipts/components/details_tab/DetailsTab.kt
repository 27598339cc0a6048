/*
 * Builds the turnover details list. A header with sum, title and subtitle comes first, followed by
 * either one loading card or one YearDetailsItem per year. Clicking a year sends
 * OnDetailsYearClicked with that year to onEvent. The pay action of a year item receives onEvent
 * itself, so the item builds its own ReceiptsScreenEvent.
 */
package ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitle
import ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab.component.SumTitleSubtitleFragmentState
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent
import ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components.DetailsYearListFragmentState
import ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components.YearDetailsItem

/**
 * Turnover statement by year: a year opens its months, each with its debt and a pay action.
 */
@Composable
fun DetailsTab(
    onEvent: (ReceiptsScreenEvent) -> Unit,
    viewState: SumTitleSubtitleFragmentState,
    viewStateList: DetailsYearListFragmentState,
) {
    // The list fills the screen with 16 dp side padding and 12 dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The header is always the first item, whether the years are loading or not.
        item { SumTitleSubtitle(viewState) }
        if (viewStateList.isLoading) {
            // Loading shows a single placeholder card rather than one per year.
            item { if (viewStateList.isLoading) DetailsYearListFragmentLoading() }
        } else {
            // Each year is shown as text through toString. Its state is handed to the item as is,
            // and the click carries the numeric year.
            items(viewStateList.detailsYearList) { yearItem ->
                YearDetailsItem(
                    year = yearItem.year.toString(),
                    state = yearItem.state,
                    onClick = { onEvent(ReceiptsScreenEvent.OnDetailsYearClicked(yearItem.year)) },
                    onPayClick = onEvent,
                )
            }
        }
    }
}

/**
 * A full-width 56 dp card placeholder shown while the year list loads.
 */
@Composable
fun DetailsYearListFragmentLoading() {
    CardLoading(modifier = Modifier.fillMaxWidth().height(56.dp))
}
