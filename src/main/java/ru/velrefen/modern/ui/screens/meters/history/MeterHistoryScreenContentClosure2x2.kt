/*
 * Draws one row of the paged meter history list by its index, choosing the card from the row's
 * runtime type. Year rows get a YearCard tied to the shared collapsedYears state and the event
 * callback, while meter value rows get a MeterValueCard fed from the screen state.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.domain.model.meters.MeterValue

internal class MeterHistoryScreenContentClosure2x2(
    private val meterValuesLazyPagingItems: LazyPagingItems<Any>,
    private val screenState: MeterHistoryScreenState,
    private val onEvent: (MeterHistoryScreenEvent) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Reading a LazyPagingItems index can return null for a row not yet loaded; null or any other
     * type falls to the else branch and draws nothing.
     */
    @Composable
    override fun invoke(thisItems: LazyItemScope, index: Int) {
        // Paged rows are either year headers (Int) or meter values
        when (val item = meterValuesLazyPagingItems[index]) {
            is Int -> YearCard(
                collapsedYears = screenState.collapsedYears,
                year = item,
                onEvent = onEvent,
            )

            is MeterValue -> MeterValueCard(screenState = screenState, meterValue = item)

            else -> Unit
        }
    }
}
