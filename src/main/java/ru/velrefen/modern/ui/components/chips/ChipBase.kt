/*
 * Renders a pill-shaped filter chip with a text label and a badge counter in its trailing slot,
 * plus a loading placeholder of the same shape. Both use the same height and corner constants, so
 * a loading chip and a real chip take the same vertical space. ChipBase holds no state of its own:
 * the caller supplies isSelected, badgeCount and the click handler. The two previews each keep a
 * remembered counter that every click lowers until it reaches zero.
 */
package ru.velrefen.modern.ui.components.chips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.badges.BadgeCounter
import ru.velrefen.modern.ui.components.loading.CardLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * A 100 dp radius is more than half of the 40 dp height, so the chip ends are fully rounded.
 */
private const val CHIP_CORNER_RADIUS = 100
private const val CHIP_HEIGHT = 40

@Composable
fun ChipBase(
    text: String,
    enabled: Boolean = true,
    isSelected: Boolean,
    badgeCount: Long,
    onClick: () -> Unit
) {
    // Colors come from the SDK palette, with separate container and label colors for the selected
    // and unselected states; the transparent border color hides the outline in the unselected
    // state.
    FilterChip(
        label = { Text(text = text, style = velrefenTypography.body2) },
        selected = isSelected,
        onClick = onClick,
        modifier = Modifier
            .height(CHIP_HEIGHT.dp),
        enabled = enabled,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = ColorPalette.basicBgForeground,
            labelColor = ColorPalette.basicOnBgSecondary,
            selectedContainerColor = ColorPalette.chipsActive,
            selectedLabelColor = ColorPalette.basicOnBgOnAccent,
        ),
        shape = RoundedCornerShape(CHIP_CORNER_RADIUS.dp),
        trailingIcon = { BadgeCounter(count = badgeCount) },
        border = FilterChipDefaults.filterChipBorder(
            enabled = enabled,
            selected = isSelected,
            borderColor = Color.Transparent
        )
    )
}

@Composable
fun ChipLoading() {
    // The width is fixed at 150 dp because there is no label to size it; the height matches
    // CHIP_HEIGHT.
    CardLoading(
        modifier = Modifier.size(
            width = 150.dp,
            height = CHIP_HEIGHT.dp
        ), shape = RoundedCornerShape(CHIP_CORNER_RADIUS.dp)
    )
}

@Preview
@Composable
private fun ChipBaseFocusedPreview() {
    VelrefenTheme {
        // Starts at 5; each click lowers it by one only while it is positive, so after five clicks
        // it stays at 0.
        var badgeCount = remember { mutableLongStateOf(5) }
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
            ChipBase(
                text = "Test",
                badgeCount = badgeCount.longValue,
                onClick = { if (badgeCount.longValue > 0) badgeCount.longValue-- },
                isSelected = true
            )
        }
    }
}

@Preview
@Composable
private fun ChipBaseNotFocusedPreview() {
    VelrefenTheme {
        var badgeCount = remember { mutableLongStateOf(5) }
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
            ChipBase(
                text = "Test",
                badgeCount = badgeCount.longValue,
                onClick = { if (badgeCount.longValue > 0) badgeCount.longValue-- },
                isSelected = false
            )
        }
    }
}
