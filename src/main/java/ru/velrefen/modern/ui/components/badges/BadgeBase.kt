/*
 * Draws an alert-colored Material badge with optional content centered over it, taking the fill
 * color from the SDK palette at composition time.
 */
package ru.velrefen.modern.ui.components.badges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Default edge length in dp, converted with .dp, so the default badge is 16 by 16 dp.
 */
const val BADGE_SIZE = 16

@Composable
fun BadgeBase(
    modifier: Modifier = Modifier.size(BADGE_SIZE.dp),
    content: (@Composable BoxScope.() -> Unit)? = null
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        Badge(
            modifier = modifier,
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
        ) {
        }

        // Optional content is drawn on top of the badge, centered in the box
        content?.invoke(this)

    }
}

@Composable
@Preview
private fun TripleBadgeCounterPreview() {
    VelrefenTheme {
    }
}
