/*
 * Draws a full-width, 50.dp tall placeholder box with the shared shimmerEffect modifier.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.shimmerEffect

@Composable
fun ColumnScope.ServiceInfoShimmerBar() {
    // The ColumnScope receiver goes unused here; it only limits where this can be called to inside
    // a Column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .shimmerEffect()
    )
}
