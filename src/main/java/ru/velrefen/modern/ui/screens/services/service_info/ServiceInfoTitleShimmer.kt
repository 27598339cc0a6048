/*
 * Full-width shimmering bar one h2 line tall, standing in for the service title while it loads.
 * Its ColumnScope receiver means it can only be called inside a column.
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
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * The h2 line height number is reused as dp, so 28.sp would give 28.dp that does not follow font
 * scaling.
 */
@Composable
internal fun ColumnScope.ServiceInfoTitleShimmer() {
    // The width and height are set before the shimmer, so the effect covers exactly that area.
    Box(
        Modifier
            .fillMaxWidth()
            .height(velrefenTypography.h2.lineHeight.value.dp)
            .shimmerEffect(),
    )
}
