/*
 * Holds three composable lambdas used as lazy list items: the header text with a gap below it, a
 * loading bar in place of the header, and a per-index loading block for one list entry. Each
 * lambda is created once as a property of the object and then reused.
 */
package ru.velrefen.modern.ui.screens.meters.changename

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.utils.toDp

internal object ComposableSingletons {
    /**
     * Draws the real header with a 16 dp gap below it, the same gap as the loading header in
     * lambda_2.
     */
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        HeaderText()
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
    /**
     * The bar's height is the h1 line height converted to dp, so it takes up one header text line.
     */
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        // Placeholder for the header while the content is loading
        TextLineLoading(
            Modifier
                .width(280.dp),
            velrefenTypography.h1
                .lineHeight
                .toDp()
        )
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
    }
    /**
     * The index is not used, so every placeholder item is identical: a 160 dp bar at h2 line
     * height, a 12 dp gap, then a full-width 56 dp block.
     */
    val lambda_3: @Composable LazyItemScope.(index: Int) -> Unit = {
        // Placeholder for a single list item while the content is loading
        TextLineLoading(
            Modifier
                .width(160.dp),
            velrefenTypography.h2
                .lineHeight
                .toDp()
        )
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )
        TextLineLoading(
            Modifier.fillMaxWidth(),
            56.dp
        )
    }
}
