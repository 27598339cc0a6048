/*
 * Shimmering placeholder for the short second title line, built like the full title bar but cut to
 * a fixed width. It can only be placed inside a column.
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

/**
 * Same height as the full-width bar above, but a fixed 150dp width makes this bar visibly shorter.
 */
@Composable
internal fun ColumnScope.ServiceInfoTitleShortShimmer() {
    // The 150dp width comes first and the shimmer last, so the effect spans only the short bar.
    Box(
        Modifier
            .width(150.dp)
            .height(velrefenTypography.h2.lineHeight.value.dp)
            .shimmerEffect(),
    )
}
