/*
 * Shows a full-width row of filter chips as one lazy list item, with its chip state read from the
 * screen state. A click on a chip becomes an OnFilterChipClick event that carries the clicked
 * chip's index. The state and onEvent values are captured at construction.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.chips.FilterChips
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenEvent
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenState

internal class MeterListFragmentMeterListContentClosure1x3(
    private val state: MeterListScreenState,
    private val onEvent: (MeterListScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The click handler is remembered with onEvent as its key, so FilterChips gets the same
        // lambda instance on each recomposition until onEvent changes.
        FilterChips(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 12.dp),
            state = state.metersFilterChipsState,
            onChipClick = remember(onEvent) {
                { filterChipIndex: Int ->
                    onEvent(MeterListScreenEvent.OnFilterChipClick(filterChipIndex))
                }
            }
        )
    }
}
