/*
 * Composable item content that draws the meter at the given index with MeterItem and passes the
 * onEvent callback down to it unchanged.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.velrefen.domain.model.meters.Meter

class MeterChangeNameScreenContentInvokeInlinedItemsDefaultClosure1x4(
    private val items: List<Meter>,
    private val onEvent: (MeterChangeNameScreenEvent) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The scope argument is not used, and index must lie within items.
        MeterItem(items[index], onEvent)
    }
}
