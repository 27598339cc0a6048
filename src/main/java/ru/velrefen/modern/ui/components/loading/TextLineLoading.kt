/*
 * Loading placeholder for one line of text: CardLoading stretched to the given height over the
 * caller's modifier.
 */
package ru.velrefen.modern.ui.components.loading

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun TextLineLoading(
    modifier: Modifier = Modifier,
    height: Dp
) {
    CardLoading(
        modifier = modifier.height(height)
    )
}
