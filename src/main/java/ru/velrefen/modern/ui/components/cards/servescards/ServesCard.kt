/*
 * Picks one of four service card renderings, big or small, image or icon, from the requested card
 * type and whether an image URL is present. Name, category, price values and the click handler are
 * passed through unchanged; only the concrete card type, the URL used and the background colour
 * differ between branches.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The default iconBackgroundColor is read from the SDK palette at each call. Only the icon
 * branches use the caller's colour.
 */
@Composable
fun ServesCard(
    imageCardType: ImageCardType,
    servesNameText: String,
    servesCategoryText: String,
    showServicePrice: Boolean = true,
    minPriceInCategory: Double = 0.0,
    servicePrice: Double = 0.0,
    imageUrl: String?,
    iconUrl: String?,
    iconBackgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
    onClick: () -> Unit
    ) {
    // An image, when present, takes precedence over the icon; image cards use the default accent background.
    when (imageCardType) {
        // Only BIG_CARD selects the big layout; every other ImageCardType value, including the
        // SERVICE_CARD_* ones, falls to the small layout. For example, BIG_CARD with imageUrl ""
        // takes the icon branch.
        ImageCardType.BIG_CARD ->
            if (!imageUrl.isNullOrEmpty()) {
                ServesCardBig(
                    servesNameText = servesNameText,
                    servesCategoryText = servesCategoryText,
                    showServicePrice = showServicePrice,
                    minPriceInCategory = minPriceInCategory,
                    servicePrice = servicePrice,
                    imageUrl = imageUrl,
                    imageCardType = ImageCardType.SERVICE_CARD_BIG_IMAGE,
                    iconBackgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                    onClick = onClick
                )
            } else {
                // iconUrl goes into the imageUrl parameter without a null or empty check, so a
                // null icon URL is passed on as is.
                ServesCardBig(
                    servesNameText = servesNameText,
                    servesCategoryText = servesCategoryText,
                    showServicePrice = showServicePrice,
                    minPriceInCategory = minPriceInCategory,
                    servicePrice = servicePrice,
                    imageUrl = iconUrl,
                    imageCardType = ImageCardType.SERVICE_CARD_BIG_ICON,
                    iconBackgroundColor = iconBackgroundColor,
                    onClick = onClick
                )
            }
        else ->
            if (!imageUrl.isNullOrEmpty()) {
                // Several arguments here are positional, so these calls rely on the parameter
                // order of ServesCardSmall; reordering its parameters would misroute or break
                // them.
                ServesCardSmall(
                    ImageCardType.SERVICE_CARD_SMALL_IMAGE,
                    servesNameText,
                    servesCategoryText,
                    showServicePrice = showServicePrice,
                    minPriceInCategory = minPriceInCategory,
                    servicePrice = servicePrice,
                    imageUrl,
                    iconBackgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                    onClick
                )
            } else {
                // Same argument layout as the image branch, but with iconUrl in the URL slot and
                // the caller's background colour.
                ServesCardSmall(
                    ImageCardType.SERVICE_CARD_SMALL_ICON,
                    servesNameText,
                    servesCategoryText,
                    showServicePrice = showServicePrice,
                    minPriceInCategory = minPriceInCategory,
                    servicePrice = servicePrice,
                    iconUrl,
                    iconBackgroundColor = iconBackgroundColor,
                    onClick
                )
            }
    }


}
