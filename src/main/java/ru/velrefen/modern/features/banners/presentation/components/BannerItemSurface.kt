/*
 * Renders a design-time preview of a banner item inside a surface that shrinks to its content and
 * uses the SDK palette's primary background color.
 */
package ru.velrefen.modern.features.banners.presentation.components

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Preview(showBackground = true)
@Composable
fun BannerItemSurface() {
    Surface(
        modifier = Modifier.wrapContentSize(),
        color = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary
    ) {
        // Both click callbacks are empty lambdas, so taps in the preview do nothing.
        BannerItem(
            imageCardType = ImageCardType.ADVERTISING_CLIENT_BANNER_MANY,
            imageUrl = "https://image.chukouplus.com/upload/C_1541/file/20220409/53c333213a9b976ffdfb8cb3c30731ce.jpg",
            onBannerClick = {},
            onAdvertisingLabelClick = {},
        )
    }
}
