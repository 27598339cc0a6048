/*
 * Draws a row of short rounded bars centred in a full-width 26 dp strip, one bar per pager page,
 * with the bar at the current page index in the active colour and every other bar in the disabled
 * colour.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * currentPage is only compared for equality with each index, so a value outside 0 until pageCount
 * highlights no bar, and a pageCount of zero or less draws an empty row.
 */
@Composable
fun PagerIndicator(currentPage: Int, pageCount: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(26.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With currentPage 1 and pageCount 3, the bars for indexes 0, 1 and 2 get isSelected
            // false, true and false.
            repeat(pageCount) { index -> PagerIndicatorItem(index == currentPage) }
        }
    }
}

@Composable
private fun PagerIndicatorItem(
    isSelected: Boolean
) {
    // The 2 dp height is reused below as the stroke width, so the line fills the canvas exactly
    // from top to bottom.
    Canvas(
        modifier = Modifier.size(
            width = 24.dp,
            height = 2.dp
        )
    ) {
        val color = if (isSelected) {
            ColorPalette.buttonSecondaryOnBgActive
        } else {
            ColorPalette.buttonSecondaryOnBgDisabled
        }

        // Ends are inset by half the stroke width so the round caps stay inside the canvas
        drawLine(
            color = color,
            start = Offset(x = size.height / 2, y = size.height / 2),
            end = Offset(x = size.width - size.height / 2, y = size.height / 2),
            strokeWidth = size.height,
            cap = StrokeCap.Round
        )
    }
}

/**
 * Shows three bars with the first one selected, wrapped in VelrefenTheme.
 */
@Preview
@Composable
private fun PagerIndicatorPreview(
) {
    VelrefenTheme {
        PagerIndicator(
            currentPage = 0,
            pageCount = 3
        )
    }
}
