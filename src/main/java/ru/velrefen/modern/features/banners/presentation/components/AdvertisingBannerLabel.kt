/*
 * Draws a small clickable label with centered text inside a fixed 14.dp-high box, taking its
 * colors from the SDK palette and its shapes and type from the app theme.
 */
package ru.velrefen.modern.features.banners.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller's modifier comes first in the chain, so its settings are applied before the fixed
 * height, background, clip and click handling added here.
 */
@Composable
fun AdvertisingBannerLabel(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The background is drawn with the medium shape before the clip, so the small-shape clip
    // bounds only the click area and its feedback, not the background.
    Box(
        modifier = modifier
            .height(14.dp)
            .background(
                color = VelrefenSdkConfigManager.ColorPalette.basicBgSubstrate,
                shape = velrefenShapes.medium
            )
            .clip(velrefenShapes.small)
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // Only lineHeight is replaced with 6.sp in a copy of subtitle1, and the other style
        // properties are kept.
        BaseText(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke,
            style = velrefenTypography.subtitle1.copy(lineHeight = 6.sp),
            textAlign = TextAlign.Center
        )
    }
}
