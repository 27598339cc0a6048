/*
 * Shows a loading placeholder bar where a category name will appear, sized to the h2 text style.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun CategoryNameLoading(modifier: Modifier = Modifier) {
    // The raw sp number of the line height is reused as dp, so a 32.sp line height gives a 32.dp
    // bar.
    TextLineLoading(
        // Placeholder is as tall as one h2 text line
        height = velrefenTypography.h2.lineHeight.value.dp,
        modifier = modifier,
    )
}

/**
 * Renders the placeholder inside VelrefenTheme with the default Modifier.
 */
@Composable
private fun CategoryNameLoadingPreview() {
    VelrefenTheme {
        CategoryNameLoading()
    }
}
