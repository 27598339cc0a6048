/*
 * Renders one lazy-list item for the meter history screen: a 16 dp vertical gap, then the large
 * meter label drawn from the screen state's meterLabelState, so the label follows whatever label
 * state the screen currently holds.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelBig

internal class MeterHistoryScreenContentClosure2x1(
    private val screenState: MeterHistoryScreenState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(thisItem: LazyItemScope) {
        Spacer(modifier = Modifier.height(16.dp))
        MeterLabelBig(state = screenState.meterLabelState)
    }
}
