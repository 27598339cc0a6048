/*
 * Renders a full-width, tappable service card that stacks an image, the name and category texts,
 * and an optional price line. Tapping anywhere on the card calls onClick, and at most one price is
 * shown.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ServesCardBig(
    servesNameText: String,
    servesCategoryText: String,
    showServicePrice: Boolean = true,
    minPriceInCategory: Double = 0.0,
    servicePrice: Double = 0.0,
    imageUrl: String?,
    imageCardType: ImageCardType,
    iconBackgroundColor: Color,
    onClick: () -> Unit
) {
    // The card is clipped to the same shape before clickable, so the touch feedback stays inside
    // the rounded corners. Elevation is zero, so only the palette's foreground colour sets the
    // card apart.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(velrefenShapes.medium)
            .clickable( onClick = onClick ),
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // imageCardType only affects this image. The texts below always use BIG_CARD.
            ImageCard(
                imageUrl = imageUrl,
                type = imageCardType,
                backgroundColor = iconBackgroundColor
            )

            // Keeps a fixed 12dp gap between the image and the texts, matching the card's inner
            // padding.
            Spacer(modifier = Modifier.height(12.dp))

            ServesCategoryNameTexts(
                servesNameText = servesNameText,
                servesCategoryText = servesCategoryText,
                imageCardType = ImageCardType.BIG_CARD
            )

            // The service's own price takes priority. Zero or negative counts as no price, which
            // is the default.
            if (showServicePrice && servicePrice > 0) {
                ServesPriceText(
                    priceText = StringsHelper.getFormattedPrice(servicePrice, "0.##", true)
                )
            } else if (showServicePrice && minPriceInCategory > 0) {
                // Falls back to the category minimum inside the label resource. For example,
                // servicePrice 0.0 and minPriceInCategory 150.0 skip the first branch and end up
                // here. If both are zero, or showServicePrice is false, no price line is drawn.
                ServesPriceText(
                    stringResource(
                        id = R.string.service_min_price_label,
                        StringsHelper.getFormattedPrice(minPriceInCategory, "0.##", true)
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun ServesCardBigPreview() {
    VelrefenTheme {
    }
}
