/*
 * Shows a full-screen shaded overlay with a centered infinite progress indicator only while the
 * state is Visible, and nothing otherwise; the preview renders the Visible case inside the theme.
 */
package ru.velrefen.modern.ui.components.loading.loadingforeground

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun LoadingForeground(
    state: LoadingForegroundState,
) {
    // Any other state, such as Gone, emits nothing here.
    if (state is LoadingForegroundState.Visible) {
        LoadingForegroundLoaded()
    }
}

@Composable
private fun LoadingForegroundLoaded() {
    // The overlay fills its parent, and its color comes from the SDK config palette rather than
    // the theme.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = VelrefenSdkConfigManager.ColorPalette.shadingOverlay),
        contentAlignment = Alignment.Center
    ) {
        VelrefenInfiniteProgressIndicator()
    }
}

@Preview
@Composable
private fun LoadingForegroundPreview() {
    VelrefenTheme {
        LoadingForeground(LoadingForegroundState.Visible)
    }
}
