/*
 * Renders a small tappable service card with a provider logo on the left and, beside it, a
 * fixed-height column of category and name texts with an optional price line at the bottom. A
 * loading variant draws shimmer blocks in the same places. Both variants share the 12 dp padding,
 * the foreground container color, the medium shape and SERVES_CARD_HEIGHT, so swapping the
 * placeholder for real content keeps the row height the same. The price line shows the service's
 * own price first and falls back to a category minimum label. The two previews wrap each variant
 * in the theme.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.shimmerEffect
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Height of the text column in both the real card and the loading card. The loading card's shimmer
 * logo is also 86 dp, so changing this value alone makes the two variants differ in height.
 */
val SERVES_CARD_HEIGHT = 86.dp

/**
 * Small clickable service card component.
 *
 * @param type Image card type [ImageCardType].
 * @param servesNameText Provider name.
 * @param servesCategoryText Service name.
 * @param showServicePrice Indicates whether the service price should be displayed.
 * @param minPriceInCategory The lowest price among all services in this category.
 * @param servicePrice Service price.
 * @param imageUrl Provider logo image.
 * @param iconBackgroundColor Provider logo background circle color.
 * @param onClick Action when clicking on item.
 */
@Composable
fun ServesCardSmall(
    type: ImageCardType = ImageCardType.SERVICE_CARD_SMALL_IMAGE,
    servesNameText: String,
    servesCategoryText: String,
    showServicePrice: Boolean = true,
    minPriceInCategory: Double = 0.0,
    servicePrice: Double = 0.0,
    imageUrl: String?,
    iconBackgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
    onClick: () -> Unit
) {
    // The clip comes before clickable so the press ripple stays inside the medium shape instead of
    // the bounding rectangle. The shape is also passed to Card so the container draws with it.
    // Zero elevation keeps the card flat against the foreground color.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(velrefenShapes.medium)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )
    ) {
        // Top alignment keeps the logo pinned to the top edge when the 86 dp text box and the
        // image differ in height.
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            /**
             * Provider logo
             */
            ImageCard(imageUrl = imageUrl, type = type, backgroundColor = iconBackgroundColor)

            /**
             * Service category, service name and price with currency
             */
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                    .height(SERVES_CARD_HEIGHT),
                contentAlignment = Alignment.TopStart
            ) {
                // SpaceBetween keeps the texts at the top and the price at the bottom of the
                // fixed-height box. When no price branch matches, only the texts are laid out, at
                // the top.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    /**
                     * Service category and service name
                     */
                    ServesCategoryNameTexts(
                        servesNameText = servesNameText,
                        servesCategoryText = servesCategoryText,
                        imageCardType = ImageCardType.SERVICE_CARD_SMALL_IMAGE
                    )
                    // The branches are checked in order, so the service's own price wins over the
                    // category minimum. For example, with servicePrice 707.07 and
                    // minPriceInCategory 99.0, 707.07 is shown. With servicePrice 0.0 and the
                    // minimum 99.0, the minimum label is shown. If showServicePrice is false, or
                    // neither value is above zero (NaN also fails both checks), no price
                    // composable is emitted.
                    when {
                        // price with currency
                        showServicePrice && servicePrice > 0 -> {
                            ServesPriceText(
                                priceText = StringsHelper.getFormattedPrice(servicePrice, "0.##", true)
                            )
                        }
                        // string with minimum price and currency
                        showServicePrice && minPriceInCategory > 0 -> {
                            // The formatted minimum is passed as the format argument of the string
                            // resource, so the label wording comes from resources and the number
                            // from the helper.
                            ServesPriceText(
                                priceText = stringResource(
                                    id = R.string.service_min_price_label,
                                    StringsHelper.getFormattedPrice(minPriceInCategory, "0.##", true)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Small service card component in loading mode.
 */
@Composable
fun ServesCardSmallLoading() {
    // It uses clipToBounds and has no clickable modifier, so the placeholder does not react to
    // taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds(),
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A square that stands in for the provider logo while content loads.
            Box(
                modifier = Modifier
                    .size(86.dp)
                    .clip(velrefenShapes.medium)
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .fillMaxWidth()
                    .height(SERVES_CARD_HEIGHT),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Three 16 dp bars spread by SpaceBetween over the 86 dp column. That leaves
                    // 86 − 48 = 38 dp of free space, which gives two 19 dp gaps.
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .clip(velrefenShapes.extraSmall)
                            .shimmerEffect()
                    )
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .clip(velrefenShapes.extraSmall)
                            .shimmerEffect()
                    )
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .clip(velrefenShapes.extraSmall)
                            .shimmerEffect()
                    )
                }
            }
        }
    }
}

/**
 * Both prices are above zero and showServicePrice keeps its default of true, so this preview
 * exercises the service-price branch. The trailing lambda is the no-op onClick.
 */
@Preview
@Composable
private fun ServesCardSmallPreview() {
    VelrefenTheme {
        ServesCardSmall(
            type = ImageCardType.SERVICE_CARD_SMALL_IMAGE,
            servesNameText = "Поставщик",
            servesCategoryText = "Тип услуги",
            servicePrice = 707.07,
            minPriceInCategory = 99.0,
            imageUrl = ".",
            iconBackgroundColor = Color.Transparent
        ) {
            // action
        }
    }
}

/**
 * Shows the shimmer placeholder under the theme so its layout can be compared with the card
 * preview above.
 */
@Preview
@Composable
private fun ServesCardSmallLoadingPreview() {
    VelrefenTheme {
        ServesCardSmallLoading()
    }
}
