/*
 * Renders the next billing period fragment as one lazy list item, fed by the screen state's
 * next-period billing field.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class MeterInputScreenContentClosure1x1x2(
    private val state: MeterInputScreenState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        NextBillingPeriodFragment(state = state.meterNextPeriodBillingState)
    }
}
