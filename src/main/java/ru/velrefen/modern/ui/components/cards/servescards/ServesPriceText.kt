/*
 * Renders a price string in bold (W700), accent-colored body2 text, lowercased first.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import java.util.Locale

import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ServesPriceText(
    priceText: String
) {
    // Lowercasing with Locale.ROOT keeps the output independent of the device language; Turkish,
    // for instance, would map "I" differently.
    BaseText(
        text = priceText.lowercase(Locale.ROOT),
        style = velrefenTypography.body2,
        fontWeight = FontWeight.W700,
        color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
    )
}
