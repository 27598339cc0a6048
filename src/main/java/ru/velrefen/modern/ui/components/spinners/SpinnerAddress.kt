/*
 * Draws a header address picker: the current address name and a down-arrow icon, both tinted with
 * the SDK palette's header colour, in one clickable row. It also provides a loading placeholder
 * with matching padding and line height.
 */
package ru.velrefen.modern.ui.components.spinners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun SpinnerAddress(
    currentAddressName: String,
    onClick: () -> Unit = {},
) {

    Box(contentAlignment = Alignment.BottomCenter) {

        // Padding comes before clickable, so the 12dp margin lies outside the tappable area;
        // reversing the order would enlarge the touch target.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Width is capped at 220dp on a single line, so a long address ends in an ellipsis
            // rather than pushing the arrow out of the row.
            Text(
                modifier = Modifier.widthIn(max = 220.dp),
                text = currentAddressName,
                color = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = velrefenTypography.h3,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_bottom),
                contentDescription = "arrowBottom",
                tint = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive
            )
        }
    }
}

@Composable
internal fun SpinnerAddressLoading() {

    // Reuses the text's 12dp padding and takes the numeric value of the h3 line height as dp, so
    // the placeholder roughly matches the loaded row's height.
    TextLineLoading(
        Modifier.padding(12.dp),
        velrefenTypography.h3.lineHeight.value.dp,
    )
}
