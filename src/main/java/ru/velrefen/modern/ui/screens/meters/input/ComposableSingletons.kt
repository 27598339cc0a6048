/*
 * Holds one shared composable lambda for a lazy list item scope, which emits only a 24dp-high
 * Spacer.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$MeterInputScreenKt` {
    internal val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}
