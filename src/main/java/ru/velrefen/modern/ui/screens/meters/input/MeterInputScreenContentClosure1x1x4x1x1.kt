/*
 * Renders the input row for one tariff as a lazy list item. The captured index selects that
 * tariff's primary and secondary values from the meter input state, and every event from the row
 * goes straight to the captured handler.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.screens.meters.common.MeterTariffState

internal class MeterInputScreenContentClosure1x1x4x1x1(
    private val state: MeterInputScreenState,
    private val index: Int,
    private val tariff: MeterTariffState,
    private val onEvent: (MeterInputScreenEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The same index is used for both value collections, so it must be valid in primaryValues
        // and in secondaryValues.
        MeterInput(index = index, meterInputState = state.meterInputState, meterTariffState = tariff, meterPrimaryValue = state.meterInputState.primaryValues[index], meterSecondaryValue = state.meterInputState.secondaryValues[index], onEvent = onEvent)
    }
}
