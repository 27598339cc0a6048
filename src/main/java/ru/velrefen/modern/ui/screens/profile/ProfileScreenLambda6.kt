/*
 * Fills the calling column slot with an empty Box whose whole area is painted by the shimmerEffect
 * modifier.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.modern.ui.components.shimmerEffect

internal object ProfileScreenLambda6 {
    @Composable
    fun ColumnScope.Content() {
        // The Box has no children, so its size comes only from fillMaxSize, which is all the space
        // its ColumnScope parent allows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shimmerEffect()
        )
    }
}
