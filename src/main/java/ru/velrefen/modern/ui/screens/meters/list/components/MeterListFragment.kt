/*
 * Lays out the loaded meter list as one LazyColumn driven by the caller's LazyListState: header,
 * search bar, filter chips, an optional not-found line, then one keyed card per meter. Search text
 * lives in the caller's searchStringState, while every action goes out through onEvent.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenEvent
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenPageState
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenState

/** Loaded meter list: header with rename, search, type filter chips, then one card per meter. */
@Composable
fun MeterListFragment(
    listState: LazyListState,
    state: MeterListScreenState,
    searchStringState: MutableState<String>,
    onEvent: (MeterListScreenEvent) -> Unit,
) {
    val context = LocalContext.current
    // Empty unless the page state is Loaded, so other states show the fixed items with no cards.
    val meters: List<Any> = (state.pageState as? MeterListScreenPageState.Loaded)?.meterInfoList.orEmpty()
    // Remembered per state and onEvent: a state that is not equal rebuilds the chips closure,
    // while an equal one reuses it.
    val chips = remember(state, onEvent) { MeterListFragmentMeterListContentClosure1x3(state, onEvent) }
    // Rebuilt when meters or onEvent change; context is captured but is not a key.
    val card = remember(meters, onEvent) { MeterListFragmentMeterListContentInvokeInlinedItemsDefaultClosure1x4(meters, onEvent, context) }
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            MeterListHeader(
                modifier = Modifier.padding(horizontal = 16.dp),
                onChangeNameButtonClick = { onEvent(MeterListScreenEvent.OnMeterChangeNameButtonClick) },
            )
        }
        item {
            MeterListSearchBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                searchStringState = searchStringState,
                onChangeSearchString = { onEvent(MeterListScreenEvent.OnChangeSearchString(it)) },
            )
        }
        item { chips(this) }
        // Shown between the chips and the cards whenever the flag is set, whatever the meter
        // count.
        if (state.isNeedShowNothingFoundPlaceholder) {
            item { BaseText(modifier = Modifier.padding(horizontal = 16.dp), text = stringResource(R.string.error_title_not_found)) }
        }
        // Each key is derived from the meter after casting it to MeterInfoState, which throws for
        // any other entry type; keys must be unique, or the LazyColumn fails on duplicates.
        items(
            count = meters.size,
            key = MeterListFragmentMeterListContentInvokeInlinedItemsDefaultClosure1x2(
                { MeterListFragmentMeterListContentClosure1x4(it as MeterInfoState) }, meters
            ),
        ) { index -> card(this, index) }
    }
}
