/*
 * Builds the profile screen's row button on top of ButtonImageText, plus an empty card of the same
 * 80 dp height. A null title becomes an empty string. The leading slot draws the caller's painter
 * content, if any. The trailing slot is a right arrow tinted with basicBgForeground, the same
 * palette color passed as the background.
 */
package ru.velrefen.modern.ui.screens.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonImageText
import ru.velrefen.modern.ui.theme.VelrefenShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The 80 dp height is applied after the caller's modifier. notViewedCount is passed through as
 * count.
 */
@Composable
fun ButtonProfileScreen(
    modifier: Modifier = Modifier,
    title: String?,
    painter: @Composable (() -> Unit)? = null,
    notViewedCount: Long = 0,
    maxLines: Int = 1,
    isClickable: Boolean = true,
    onClick: () -> Unit,
    additionalText: String? = null
) = ButtonImageText(
    modifier = modifier.height(80.dp),
    text = title.orEmpty(),
    additionalText = additionalText,
    count = notViewedCount,
    maxLines = maxLines,
    isClickable = isClickable,
    leadingIcon = {
        if (painter != null) {
            // Box stacks its children, so the Spacer gives the box a minimum width of 12 dp rather
            // than a gap after the icon.
            Box(contentAlignment = Alignment.TopStart) {
                painter()
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    },
    trailingIcon = {
        Icon(
            modifier = Modifier.padding(4.dp),
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "to right", //Иконка открытия
            tint = VelrefenSdkConfigManager.ColorPalette.basicBgForeground
        )
    },
    backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
    onClick = onClick
)

/**
 * A flat, full-width card with medium shape and no content.
 */
@Composable
fun ButtonProfileScreenLoading() = Card(
    shape = VelrefenShapes.medium,
    modifier = Modifier
        .fillMaxWidth()
        .height(80.dp),
    elevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp
    ),
) {

}
