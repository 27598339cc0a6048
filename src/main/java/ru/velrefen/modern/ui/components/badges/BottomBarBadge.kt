/*
 * Draws a count badge of fixed 18 dp size through BadgeBase, with the number centred inside and
 * its font shrinking as the number gets longer. Counts of zero or below draw nothing. The previews
 * cover the one-, two- and three-digit cases and the capped case.
 */
package ru.velrefen.modern.ui.components.badges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BottomBarBadge(
    modifier: Modifier = Modifier,
    count: Long,
) {
    // Counts of 1000 or more are capped at "999+", so the text is never longer than four
    // characters.
    val text = if (count < 1000) count.toString() else "999+"
    // Font size steps down with digit count so the text fits the 18 dp box. For example, 111 gets
    // 11 sp, and 3123 becomes "999+" at 9 sp.
    val fontSize = when {
        count >= 1000 -> 9.sp
        count >= 100 -> 11.sp
        count >= 10 -> 14.sp
        else -> 16.sp
    }
    val font = FontFamily.SansSerif
    // For zero or negative counts nothing is emitted, so callers can pass the raw count.
    if (count > 0) {
        BadgeBase(
            modifier = modifier.size(18.dp),
            content = {
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Line height matches the font size, letter spacing is negative and maxLines
                    // is 1, which keeps the text compact on a single line.
                    Text(
                        text = text,
                        style = velrefenTypography.caption.copy(
                            fontSize = fontSize,
                            fontWeight = FontWeight.W500,
                            fontFamily = font,
                            letterSpacing = (-1).sp
                        ),
                        lineHeight = fontSize,
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }
            }
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun SingleBadgeCounterPreview() {
    VelrefenTheme {
        BottomBarBadge(count = 9)
    }
}

@Preview(showBackground = false)
@Composable
private fun DoubleBadgeCounterPreview() {
    VelrefenTheme {
        BottomBarBadge(count = 11)
    }
}

@Preview(showBackground = false)
@Composable
private fun TripleBadgeCounterPreview() {
    VelrefenTheme {
        BottomBarBadge(count = 111)
    }
}

@Preview(showBackground = false)
@Composable
private fun ThousandBadgeCounterPreview() {
    VelrefenTheme {
        // A count of 3123 exercises the cap and renders "999+".
        BottomBarBadge(count = 3123)
    }
}
