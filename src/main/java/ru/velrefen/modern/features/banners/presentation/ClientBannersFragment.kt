/*
 * Renders a horizontal strip of client banners and picks a layout from the list size: one banner
 * fills the width, two share it equally, and three or more go into an endlessly scrolling row that
 * advances on a timer. Every layout sends a banner tap to onClick with its redirect URL, and a
 * label tap to onAdvertisingLabelClick with its erid and advertiser. The auto-scroll row keeps its
 * position in a LazyListState and restarts its timing loop whenever the drag state changes. The
 * previews render the single and pair layouts with sample data.
 */
package ru.velrefen.modern.features.banners.presentation

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.presentation.components.BannerItem
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Pause in milliseconds after each automatic advance, so each banner stays in place for five
 * seconds before the next step.
 */
private const val SWITCH_DELAY = 5000L

@Composable
fun ClientBannersFragment(
    banners: List<ClientBanner>,
    onClick: (redirectUrl: String) -> Unit,
    onAdvertisingLabelClick: (erid: String, advertiser: String) -> Unit,
) {
    // An empty list composes nothing at all, not even the empty 138dp-tall row.
    if (banners.isEmpty()) {
        return
    }
    Row(
        modifier = Modifier
            .height(138.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // For a non-empty list exactly one branch applies (size 1, size 2, or more than 2), so no
        // else branch is needed.
        when {
            banners.size == 1 ->
                BannerItemSingle(banners, onClick, onAdvertisingLabelClick)

            banners.size == 2 ->
                BannersPair(banners, onClick, onAdvertisingLabelClick)

            banners.size > 2 ->
                AutoScrollInfiniteBannerRow(banners, onClick, onAdvertisingLabelClick)
        }
    }
}

@Composable
internal fun BannerItemSingle(
    banners: List<ClientBanner>,
    onClick: (redirectUrl: String) -> Unit,
    onAdvertisingLabelClick: (erid: String, advertiser: String) -> Unit,
) {
    // Only the first element is read, so the caller must pass at least one banner; any further
    // banners are ignored.
    val banner = banners[0]
    BannerItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        imageCardType = ImageCardType.ADVERTISING_CLIENT_BANNER_SINGLE,
        imageUrl = banner.imageUrl,
        onBannerClick = { onClick(banner.redirectUrl) },
        onAdvertisingLabelClick = { onAdvertisingLabelClick(banner.erid, banner.advertiser) },
    )
}

@Composable
internal fun BannersPair(
    banners: List<ClientBanner>,
    onClick: (redirectUrl: String) -> Unit,
    onAdvertisingLabelClick: (erid: String, advertiser: String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,

        ) {
        // Indices 0 and 1 are read, so the list must hold at least two banners; a third or later
        // one is not shown.
        val banner1 = banners[0]
        val banner2 = banners[1]
        // Equal weights give each banner half of the row width left after the 16dp side padding
        // and the 12dp gap.
        BannerItem(
            modifier = Modifier.weight(0.5f),
            imageCardType = ImageCardType.ADVERTISING_CLIENT_BANNER_PAIR,
            imageUrl = banner1.imageUrl,
            onBannerClick = { onClick(banner1.redirectUrl) },
            onAdvertisingLabelClick = { onAdvertisingLabelClick(banner1.erid, banner1.advertiser) },
        )
        BannerItem(
            modifier = Modifier.weight(0.5f),
            imageCardType = ImageCardType.ADVERTISING_CLIENT_BANNER_PAIR,
            imageUrl = banner2.imageUrl,
            onBannerClick = { onClick(banner2.redirectUrl) },
            onAdvertisingLabelClick = { onAdvertisingLabelClick(banner2.erid, banner2.advertiser) },
        )
    }
}

@Composable
fun AutoScrollInfiniteBannerRow(
    banners: List<ClientBanner>,
    onClick: (redirectUrl: String) -> Unit,
    onAdvertisingLabelClick: (erid: String, advertiser: String) -> Unit,
) {
    // This function is public and can be called on its own, so it repeats the empty check and
    // returns without composing anything.
    if (banners.isEmpty()) {
        return
    }

    // Start in the middle of the virtually endless list so it can be scrolled both ways
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = Int.MAX_VALUE / 2)
    // Keying the effect below on isDragged cancels and restarts the loop whenever a drag starts or
    // ends, which drops any pending five-second delay.
    val isDragged by listState.interactionSource.collectIsDraggedAsState()

    LaunchedEffect(listState, isDragged) {
        // Advance one item at a time, pausing while the user drags or a scroll is running
        while (true) {
            // The isScrollInProgress check also covers a fling that keeps moving after the finger
            // is lifted.
            if (!isDragged && !listState.isScrollInProgress) {
                // Example: if the first visible index is 1073741823, the row animates to
                // 1073741824, and the timer then starts.
                listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
                delay(SWITCH_DELAY)
            } else {
                // Polls every 100 ms until the interaction ends, so auto-scrolling resumes soon
                // after it.
                delay(100)
            }
        }
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With Int.MAX_VALUE items and a start at Int.MAX_VALUE / 2, there are about a billion
        // positions on each side before an end is reached.
        items(Int.MAX_VALUE) {
            // Passes the item scope and the virtual index to the
            // ClientBannersFragmentAutoScrollInfiniteBannerRowClosure3x1 value, which is built
            // from the same banners and callbacks.
            ClientBannersFragmentAutoScrollInfiniteBannerRowClosure3x1(banners, onClick, onAdvertisingLabelClick)(this, it)
        }
    }
}

@Preview
@Composable
private fun BannerItemSinglePreview() {
    // The theme wrapper lets the preview draw with the app's theme values.
    VelrefenTheme {
        BannerItemSingle(
            banners = listOf(
                ClientBanner(
                    id = 0L,
                    imageUrl = "image.png",
                    redirectUrl = "url",
                    erid = "erid",
                    advertiser = "advertiser",
                ),
            ),
            onClick = {},
            onAdvertisingLabelClick = { _, _ -> },
        )
    }
}

@Preview
@Composable
private fun BannersPairPreview() {
    VelrefenTheme {
        // Both sample banners use id 0L, and the pair layout never reads the id.
        BannersPair(
            banners = listOf(
                ClientBanner(
                    id = 0L,
                    imageUrl = "image.png",
                    redirectUrl = "url",
                    erid = "erid",
                    advertiser = "advertiser",
                ),
                ClientBanner(
                    id = 0L,
                    imageUrl = "https://e0.pxfuel.com/wallpapers/479/462/desktop-wallpaper-black-woman.jpg",
                    redirectUrl = "url",
                    erid = "erid",
                    advertiser = "advertiser",
                ),
            ),
            onClick = {},
            onAdvertisingLabelClick = { _, _ -> },
        )
    }
}
