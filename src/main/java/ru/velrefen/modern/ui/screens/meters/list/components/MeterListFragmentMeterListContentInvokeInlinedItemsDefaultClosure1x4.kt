/*
 * Draws one meter card for each list index and sends the card's three button clicks to the screen
 * as events. The item at the index is cast to MeterInfoState. CardMeter then gets a full-width
 * modifier with horizontal padding and a handler for each button: history, value entry and
 * verification request. The history and verification handlers are remembered with onEvent and the
 * meter as keys. The entry handler is not remembered and also uses context.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.screens.meters.common.MeterInfoState
import ru.velrefen.modern.ui.screens.meters.components.CardMeter
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenEvent

class MeterListFragmentMeterListContentInvokeInlinedItemsDefaultClosure1x4(
    private val items: List<Any>,
    private val onEvent: (MeterListScreenEvent) -> Unit,
    private val context: Context,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException when the item at that index is not a MeterInfoState,
        // so items must hold only meters.
        val meterInfoState = items[index] as MeterInfoState
        // On each value-entry click, DatesHelper formats the month after meterIndicationDate with
        // the captured context. That text is sent together with the whole meter state.
        CardMeter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            meterInfoState = meterInfoState,
            historyButtonClick = remember(onEvent, meterInfoState) {
                {
                    // History sends only the meter's id, while the input and verification events
                    // carry the whole MeterInfoState.
                    onEvent(MeterListScreenEvent.OnMeterHistoryButtonClick(meterInfoState.meterId))
                }
            },
            enterButtonClick = {
                val nextIndicationDate = DatesHelper.getFormattedFullNextMonth(
                    context,
                    meterInfoState.meterIndicationDate,
                )
                onEvent(MeterListScreenEvent.OnMeterInputValuesButtonClick(meterInfoState, nextIndicationDate))
            },
            requestVerificationButtonClick = remember(onEvent, meterInfoState) {
                {
                    onEvent(MeterListScreenEvent.OnMeterRequestVerificationButtonClick(meterInfoState))
                }
            },
        )
    }
}
