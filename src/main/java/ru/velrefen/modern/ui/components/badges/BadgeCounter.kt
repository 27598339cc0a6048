/*
 * Draws a count inside a BadgeBase as one centered, non-wrapping line of text, and draws nothing
 * when the count is zero or negative. The caption and the font size both come from the size of the
 * count. The previews show the badge for 1, 100, 999 and 1001 inside VelrefenTheme.
 */
package ru.velrefen.modern.ui.components.badges

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Стандартный счетчик
 * */
@Composable
fun BadgeCounter(modifier: Modifier = Modifier, count: Long) {
    // Counts below 100 are shown as is, for example 42 gives "42". Any count of 100 or more, such
    // as 150, is shown as "99+".
    fun getCaption(): String = if (count < 100) count.toString() else "99+"
    // The font gets smaller as the caption gets wider. For example, 7 uses 12sp, 55 uses 10sp, and
    // 100 or more (shown as "99+") uses 8sp.
    fun getTextSize(): TextUnit = if (count < 100) if (count < 10) 12.sp else 10.sp else 8.sp
    val fontSecondary = FontFamily.SansSerif

    // A zero or negative count emits no composable at all, so no badge background appears either.
    if (count > 0) {
        BadgeBase(modifier = modifier) {
            // matchParentSize makes the box the same size as the badge, so Alignment.Center
            // centers the caption inside it.
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = getCaption(),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
                    textAlign = TextAlign.Start,
                    lineHeight = getTextSize(),
                    softWrap = false,
                    maxLines = 1,
                    style = velrefenTypography.caption.copy(
                        fontSize = getTextSize(),
                        fontWeight = FontWeight.W500,
                        fontFamily = fontSecondary,
                        letterSpacing = (-0.2).sp
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_4, locale = "ru")
@Composable
private fun SingleBadgeCounterPreview() {
    VelrefenTheme {
        BadgeCounter(count = 1)
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_4, locale = "ru")
@Composable
private fun DoubleBadgeCounterPreview() {
    VelrefenTheme {
        // 100 is the first count shown as "99+", so this preview and the next two show the same
        // caption.
        BadgeCounter(count = 100)
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_4, locale = "ru")
@Composable
private fun TripleBadgeCounterPreview() {
    VelrefenTheme {
        BadgeCounter(count = 999)
    }
}

@Preview(showBackground = true, device = Devices.PIXEL_4, locale = "ru")
@Composable
private fun ThousandBadgeCounterPreview() {
    VelrefenTheme {
        BadgeCounter(count = 1001)
    }
}
