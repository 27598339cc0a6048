/*
 * Builds the meter history screen from MeterHistoryScreenState and a pager, and sends each user
 * action to listener. YearCard and MeterValueCard both read the collapsed-year set. A year click
 * only sends OnToggleYearExpansion, so the listener's owner must update that set before readings
 * hide or show.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.core.presentation.base.PageState
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.placeholders.ErrorStatePlaceholder
import ru.velrefen.modern.ui.screens.meters.components.ExpandableYearSeparatorItem
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState
import ru.velrefen.modern.ui.screens.meters.history.components.MeterHistoryCard

/** History of a meter's readings: its label, then the paged readings grouped under year headers. */
@Composable
fun MeterHistoryScreen(
    state: MeterHistoryScreenState,
    itemsPager: LazyPagingItems<Any>,
    listener: (MeterHistoryScreenEvent) -> Unit,
) {
    // The same handler serves the error retry and pull refresh; only pull refresh also calls
    // itemsPager.refresh(), which reloads the paged readings.
    val onRefresh = MeterHistoryScreenMeterHistoryScreenClosure5x1x1(listener)
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.counter_screen_history),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = MeterHistoryScreenMeterHistoryScreenClosure2x1x1(listener),
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { listener(MeterHistoryScreenEvent.OnCloseErrorDialog) },
        canRefresh = true,
        onRefresh = { onRefresh(); itemsPager.refresh() },
    ) {
        // An Error page state replaces the whole list, label included, with the placeholder.
        if (state.pageState is PageState.Error) {
            ErrorStatePlaceholder(onRetry = onRefresh)
        } else {
            val labelItem = MeterHistoryScreenContentClosure2x1(state)
            val valueItem = MeterHistoryScreenContentClosure2x2(itemsPager, state, listener)
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentPadding = PaddingValues(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item { labelItem(this) }
                // One item per pager entry; each index goes to valueItem together with the item
                // scope.
                items(count = itemsPager.itemCount) { index -> valueItem(this, index) }
                // Always emitted last, but empty unless the append load state is Loading.
                item { if (itemsPager.loadState.append is LoadState.Loading) LoadMoreIndicator() }
            }
        }
    }
}

/** Year header; a click collapses or expands that year's readings. */
@Composable
internal fun YearCard(
    collapsedYears: MutableState<Set<Int>>,
    year: Int,
    onEvent: (MeterHistoryScreenEvent) -> Unit,
) {
    // Expanded unless the year is in collapsedYears; the click does not change that set itself.
    ExpandableYearSeparatorItem(
        modifier = Modifier.padding(top = 8.dp),
        year = year.toString(),
        isExpanded = year !in collapsedYears.value,
        onClick = { onEvent(MeterHistoryScreenEvent.OnToggleYearExpansion(year)) },
    )
}

/** One reading, hidden while its year is collapsed. */
@Composable
internal fun MeterValueCard(screenState: MeterHistoryScreenState, meterValue: MeterValue) {
    // A reading with no settlementPeriod yields a null year, which a Set<Int> cannot contain, so
    // such readings are never hidden.
    if (meterValue.settlementPeriod?.year in screenState.collapsedYears.value) return
    // Zero stands for no unit when the label is not Loaded or has no unit id; 0 is not a valid
    // resource id, so an empty string is used instead of stringResource.
    val unitResId = (screenState.meterLabelState as? MeterLabelState.Loaded)?.meterShortInfoState?.meterUnitResId ?: 0
    MeterHistoryCard(item = meterValue, meterUnit = if (unitResId != 0) stringResource(unitResId) else "")
}
