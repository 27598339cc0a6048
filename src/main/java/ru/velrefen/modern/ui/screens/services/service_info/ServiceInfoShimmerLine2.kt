/*
 * Draws a 150.dp wide shimmer placeholder with the same size and modifiers as
 * ServiceInfoShimmerLine1.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun ColumnScope.ServiceInfoShimmerLine2() {
    Box(
        modifier = Modifier
            .width(150.dp)
            .height(velrefenTypography.body1.lineHeight.value.dp)
            .shimmerEffect()
    )
}
