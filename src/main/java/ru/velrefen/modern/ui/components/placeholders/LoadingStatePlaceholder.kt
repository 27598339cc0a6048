/*
 * Fills the available space and centers an indeterminate progress indicator, for screens whose
 * content is still loading.
 */
package ru.velrefen.modern.ui.components.placeholders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator

@Composable
fun LoadingStatePlaceholder (modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the box expands to its bounds.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        VelrefenInfiniteProgressIndicator()
    }
}
