/*
 * Draws a drawable in its own colours, centred in a 40 dp circle filled with the primary
 * background colour.
 */
package ru.velrefen.modern.ui.components.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * A drawable in its own colours, centred in a 40 dp circle of the primary background colour.
 */
@Composable
fun IconCircle(
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
) {
    // The order size, then clip, then background makes the background fill only the circle. The
    // caller's modifier comes first, so it cannot override the 40 dp size.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary),
        contentAlignment = Alignment.Center
    ) {
        // With an Unspecified tint the drawable keeps its colours. It has no content description,
        // so accessibility services skip it.
        Icon(painter = painterResource(id = drawableRes), contentDescription = null, tint = Color.Unspecified)
    }
}
