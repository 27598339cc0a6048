package ru.velrefen.modern.ui.components.bars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

// Draws an icon inside a fixed square and makes it clickable when a click handler is given.
@Composable
private fun IconBox(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int,
    tint: Color = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
    type: AppTopBarType,
    onClick: (() -> Unit)? = null
) {
    val clickableModifier =
        onClick?.let {
            val interactionSource = remember { MutableInteractionSource() }
            // A null indication means pressing shows no ripple or other press feedback.
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { it() }
            )
        } ?: Modifier

    // Regular, address and prominent bars center the icon; any other bar type pins it to the
    // bottom edge of the square.
    val alignment = when (type) {
        AppTopBarType.REGULAR_BAR -> Alignment.Center
        AppTopBarType.ADDRESS_BAR -> Alignment.Center
        AppTopBarType.PROMINENT_BAR -> Alignment.Center
        else -> Alignment.BottomCenter
    }

    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = alignment
    ) {
        // A resource id of 0 means no icon, so nothing is drawn, but the Box still reserves its
        // 24dp square.
        if (icon != 0) {
            Icon(
                modifier = modifier.then(
                    other = clickableModifier
                ),
                painter = painterResource(icon),
                contentDescription = "startIcon",
                tint = tint
            )
        }
    }
}
