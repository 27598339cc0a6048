/*
 * Draws a fixed 48 dp circle filled with the palette's hold tint, showing either a small progress
 * spinner or a tinted document icon depending on isLoading. The two previews render each state
 * inside VelrefenTheme so both can be checked side by side.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun TagImageFrame(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // The size, clip and background are appended after the caller's modifier, so they apply after
    // it. Clip comes before background so the fill is cut to the circle; swapping the two would
    // paint a square.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(VelrefenSdkConfigManager.ColorPalette.statusTintHold),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            // The 24 dp spinner is centered in the 48 dp circle, leaving a 12 dp margin on each
            // side, since (48 - 24) / 2 = 12.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
                strokeWidth = 2.dp
            )
        } else {
            // The tint sets the icon's color, replacing the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.ic_documents_icon),
                contentDescription = "Tage image frame",
                tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            )
        }
    }
}

@Preview
@Composable
private fun TagImageFramePreview() {
    VelrefenTheme() { TagImageFrame() }
}

@Preview
@Composable
private fun TagImageFrameLoadingPreview() {
    VelrefenTheme() { TagImageFrame(isLoading = true) }
}
