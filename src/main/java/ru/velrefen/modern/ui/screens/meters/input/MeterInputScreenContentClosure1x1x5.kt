/*
 * Renders the previously entered meter values as one lazy list item. It passes the meter unit
 * text, resolved from the label state, along with them.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelState
import ru.velrefen.modern.ui.screens.meters.input.components.MeterInputPreviouslyValuesFragment

internal class MeterInputScreenContentClosure1x1x5(
    private val state: MeterInputScreenState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The unit is only known once the meter label has loaded
        val meterUnit = (state.meterLabelState as? MeterLabelState.Loaded)?.meterShortInfoState?.meterUnitResId?.let { stringResource(id = it) } ?: ""
        // stringResource is only called when a unit resource id exists. Otherwise meterUnit falls
        // back to an empty string, for example while the label is not yet Loaded.
        MeterInputPreviouslyValuesFragment(state = state.meterInputState, meterUnit = meterUnit)
    }
}
