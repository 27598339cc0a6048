/*
 * Renders the meter input prompt as one lazy list item, reading the meter input state from the
 * captured screen state.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.meters.input.components.MeterInputPromptFragment

internal class MeterInputScreenContentClosure1x1x3(
    private val state: MeterInputScreenState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The 8 dp top padding is applied through the modifier handed to the prompt fragment, so
        // the spacing belongs to this item.
        MeterInputPromptFragment(modifier = Modifier.padding(top = 8.dp), state = state.meterInputState)
    }
}
