/*
 * Renders the big meter label as one lazy list item, taking the label state from the screen state
 * it was built with.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.screens.meters.components.MeterLabelBig

internal class MeterInputScreenContentClosure1x1x1(
    private val state: MeterInputScreenState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        MeterLabelBig(state = state.meterLabelState)
    }
}
