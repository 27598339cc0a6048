/*
 * Renders a fixed-height advertising banner card that shows an image and calls onBannerClick when
 * tapped. An advertising label sits over the image in the top-end corner and has its own click
 * callback. The card's measured pixel size is stored in state and converted to dp. That value then
 * sizes the overlay box, which lines the label up with the card's bounds.
 */
package ru.velrefen.modern.features.banners.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ADVERTISING_CLIENT_BANNER_HEIGHT
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun BannerItem(
    modifier: Modifier = Modifier,
    imageCardType: ImageCardType,
    imageUrl: String,
    onBannerClick: () -> Unit,
    onAdvertisingLabelClick: () -> Unit
) {
    // Holds the card's last measured size in pixels and starts at zero, so the overlay is 0 by 0
    // until onSizeChanged writes a real size and recomposition follows.
    var imageSize by remember { mutableStateOf(IntSize.Zero) }
    // onSizeChanged comes after height, so it reports the fixed banner height together with
    // whatever width the caller's modifier gives the card.
    Card(
        modifier = modifier
            .height(ADVERTISING_CLIENT_BANNER_HEIGHT.dp)
            .onSizeChanged { imageSize = it }
            .clickable(onClick = onBannerClick),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box {
            ImageCard(
                type = imageCardType,
                imageUrl = imageUrl
            )
            // Density turns the stored pixels into dp; at a density of 2.0, a 600-pixel width
            // becomes 300.dp.
            val density = LocalDensity.current
            // Overlay sized to the measured card so the label sits in its top-end corner
            Box(
                modifier = Modifier.size(
                    width = density.run { imageSize.width.toDp() },
                    height = density.run { imageSize.height.toDp() }
                ),
                contentAlignment = Alignment.TopEnd
            ) {
                // Taps on the label go to onAdvertisingLabelClick rather than the card-wide
                // onBannerClick.
                AdvertisingBannerLabel(
                    modifier = Modifier.padding(top = 4.dp, end = 4.dp),
                    text = stringResource(id = R.string.label_advertising_banner),
                    onClick = onAdvertisingLabelClick
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BannerItemPreview() {
    VelrefenTheme {
        BannerItem(
            imageCardType = ImageCardType.ADVERTISING_CLIENT_BANNER_SINGLE,
            imageUrl = "",
            onBannerClick = { },
            onAdvertisingLabelClick = { }
        )
    }
}
