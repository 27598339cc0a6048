/*
 * Shows a horizontally scrolling row of advert cards on the dashboard, fed from a paged source,
 * with a header whose button opens the full list. AdvertsFragment reads the paging load states to
 * decide whether to show the header and passes the list on to AdvertList. AdvertList picks what
 * the row contains: placeholder cards during the first load, otherwise the real cards, a trailing
 * placeholder while the next page loads, and an error card when a load fails. AdvertItem renders
 * one advert, and the Loading composables reproduce its size so the row keeps its height across
 * states.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.adverts

import android.text.Html
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import ru.velrefen.R
import ru.velrefen.data.model.Advert
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.ADVERT_CARD_HEIGHT
import ru.velrefen.modern.ui.components.ADVERT_CARD_WIDTH
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardLoading
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.dashboard.components.LabelAll
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun AdvertsFragment(
    modifier: Modifier = Modifier,
    advertsList: LazyPagingItems<Advert>,
    listState: LazyListState,
    onAdvertClick: (String, Long) -> Unit,
    onAllAdvertButtonClick: () -> Unit,
    onEmptyAdvertList: (isEmpty: Boolean) -> Unit
) {
    // Only the refresh state counts here, so loading a further page never counts as loading.
    val isLoading = advertsList.loadState.refresh is LoadState.Loading
    val isEmpty = advertsList.itemCount == 0

    // Reports changes of the list state to the caller
    LaunchedEffect(key1 = advertsList) {
        snapshotFlow(AdvertsFragmentAdvertsFragmentClosure1x1(advertsList))
            .collectLatest(AdvertsFragmentAdvertsFragmentClosure1x2(onEmptyAdvertList))
    }

    // The caller's modifier is not applied to this Column; it reaches only the header.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The header shows during the first load or when items exist. For example, a refresh that
        // finishes with zero items hides it, while the row below may still show an error card.
        if (isLoading || !isEmpty) AdvertsTitle(modifier, onAllAdvertButtonClick)
        AdvertList(advertsList, listState, onAdvertClick)
    }
}

@Composable
private fun AdvertsTitle(
    modifier: Modifier,
    onAllAdvertButtonClick: () -> Unit
) {
    LabelAll(modifier, stringResource(R.string.nav_bar_news), onAllAdvertButtonClick)
}

@Composable
private fun AdvertsTitleLoading(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The theme's line height is read as a bare number and reused as dp, so the placeholder
        // bar does not follow the user's font scale.
        TextLineLoading(modifier = Modifier.width(120.dp), velrefenTypography.h3.lineHeight.value.dp)
        TextLineLoading(modifier = Modifier.width(50.dp), velrefenTypography.h3.lineHeight.value.dp)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AdvertList(
    advertsList: LazyPagingItems<Advert>,
    listState: LazyListState,
    onAdvertClick: (String, Long) -> Unit
) {

    val isLoading = advertsList.loadState.refresh is LoadState.Loading

    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // While refreshing, the whole row becomes a single item holding three placeholder cards,
        // and any items already loaded are not drawn.
        if (isLoading) {
            item {
                AdvertListLoading(Modifier.animateItemPlacement())
            }
        } else {

            // One slot per loaded item; each index is rendered together with the lazy item scope
            // and the click callback.
            items(
                count = advertsList.itemCount,
                itemContent = { AdvertsFragmentAdvertListClosure1x1(advertsList, onAdvertClick)(this, it) }
            )

            // A single placeholder card is added after the real cards while the next page is
            // loading.
            if (advertsList.loadState.append is LoadState.Loading) {
                item {
                    AdvertItemLoading(Modifier.animateItemPlacement())
                }
            }


            // Reached after a failed refresh because isLoading is then false. If that refresh
            // produced no items, the error card is the only item in the row.
            if (advertsList.loadState.refresh is LoadState.Error || advertsList.loadState.append is LoadState.Error) {
                item {
                    ErrorItem(Modifier.animateItemPlacement())
                }
            }
        }
    }
}

@Composable
internal fun AdvertItem(id: Long, uuid: String, imageUrl: String, title: String, postDate: String, onAdvertClick: (uuid: String, id: Long) -> Unit){

    Card(
        modifier = Modifier
            .size(ADVERT_CARD_WIDTH.dp, ADVERT_CARD_HEIGHT.dp)
            .clip(velrefenShapes.medium)
            .clickable { onAdvertClick(uuid, id) },
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
        ) {
            // The date text can be null, as the fallback below shows; in that case the caption
            // line stays empty but keeps its space.
            val date = DatesHelper.initDates(postDate)
            val postData = DatesHelper.getClientDate(date)
            ImageCard(
                imageUrl = imageUrl,
                type = ImageCardType.DASHBOARD_NEWS_CARD
            )
            Spacer(modifier = Modifier.height(8.dp))
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                Text(
                    text = postData ?: "",
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Html.fromHtml turns markup and entities in the title into plain text, and the
                // result is cut to two lines with an ellipsis.
                Text(
                    text = Html.fromHtml(title).toString(),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.body2,
                    fontWeight = FontWeight.W500,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

@Composable
private fun AdvertItemLoading(
    modifier: Modifier = Modifier
) {
    // Same size as AdvertItem, so swapping a placeholder for a real card does not shift the row.
    // No container color is set here, so the default card colors apply.
    Card(
        modifier = modifier
            .size(ADVERT_CARD_WIDTH.dp, ADVERT_CARD_HEIGHT.dp),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
        ) {
            ImageCardLoading(
                imageCardType = ImageCardType.DASHBOARD_NEWS_CARD
            )
            Spacer(modifier = Modifier.height(8.dp))
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                // The two bars stand in for the date line and the title.
                TextLineLoading(modifier = Modifier.fillMaxWidth(.5f), height = 16.dp)
                Spacer(modifier = Modifier.height(4.dp))
                TextLineLoading(modifier = Modifier.fillMaxWidth(.8f), height = 16.dp)
            }
        }
    }
}

@Composable
private fun AdvertListLoading(
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The first load shows three placeholder cards side by side.
        repeat(3) {
            AdvertItemLoading(modifier)
        }
    }
}

@PreviewLightDark
@Composable
private fun AdvertsItemLoadingPreview() {
    VelrefenTheme {
        // The preview feeds the list an empty paging stream, so it contains no data items.
        AdvertList(
            advertsList = advertsPagingFakeData().collectAsLazyPagingItems(),
            LazyListState(),
        ) { _, _ ->

        }
    }
}

@PreviewLightDark
@Composable
private fun AdvertsItemPreview() {
    VelrefenTheme {
        AdvertItem(
            0,
            "1",
            "https://i.pinimg.com/564x/6a/58/70/6a5870662fae0b886a0e11d634229d1d.jpg",
            "Advert title",
            "2024-04-12T19:31:20.000000Z"
        ) { _, _ ->

        }
    }
}

@Composable
private fun ErrorItem(modifier: Modifier = Modifier) {
    // Sized like an advert card so an error keeps the row at its usual height.
    Card(
        modifier = modifier.size(ADVERT_CARD_WIDTH.dp, ADVERT_CARD_HEIGHT.dp),
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Text(
            modifier = Modifier.padding(12.dp),
            text = stringResource(R.string.error),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.body2
        )
    }
}

/**
 * flowOf emits a single empty PagingData and then completes; only the previews use it.
 */
private fun advertsPagingFakeData() = flowOf(PagingData.empty<Advert>())
