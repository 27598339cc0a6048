/*
 * Supplies the item content for an endlessly scrolling row of advertising banners, drawing each
 * item with BannerItem and routing taps to the supplied callbacks.
 */
package ru.velrefen.modern.features.banners.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.presentation.components.BannerItem
import ru.velrefen.modern.ui.components.cards.images.ImageCardType

internal class ClientBannersFragmentAutoScrollInfiniteBannerRowClosure3x1(
    private val banners: List<ClientBanner>,
    private val onClick: (url: String) -> Unit,
    private val onAdvertisingLabelClick: (erid: String, advertiser: String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(items: LazyItemScope, index: Int) {
        // The row is endless, so the item index wraps around the banner list
        val realIndex = index % banners.size
        // For example, with three banners, index 7 maps to 7 % 3 = 1, the second banner; an empty
        // list makes the modulo throw, so banners must not be empty.
        BannerItem(
            Modifier,
            ImageCardType.ADVERTISING_CLIENT_BANNER_MANY,
            banners[realIndex].imageUrl,
            { onClick(banners[realIndex].redirectUrl) },
            { onAdvertisingLabelClick(banners[realIndex].erid, banners[realIndex].advertiser) }
        )
    }
}
