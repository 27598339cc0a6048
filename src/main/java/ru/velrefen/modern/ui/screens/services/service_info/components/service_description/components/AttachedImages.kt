/*
 * Shows the images attached to a service description. A null list is treated as empty. With two or
 * more images, a horizontal pager of ImageCards is shown, with a rounded "page/total" badge over
 * its bottom centre. With exactly one image, a single ImageCard is shown only if its url is
 * non-empty; with none, nothing is drawn. A tap on any card passes that AttachedFile to
 * onImageClick.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.service_description.components

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun AttachedImages(
    images: List<AttachedFile>?,
    onImageClick: (AttachedFile) -> Unit,
) {
    // A null list becomes empty here, so the size checks below need no null handling.
    val imagesList = images ?: listOf()
    val isImagesEmpty = imagesList.isEmpty()
    // The pager state is remembered on every call, even when the pager itself is not shown; its
    // pageCount lambda reads the current list size.
    val pagerState = rememberPagerState(pageCount = { imagesList.size })

    // The size > 1 test already implies non-empty, so a one-element list falls to the else branch.
    if (!isImagesEmpty && imagesList.size > 1) {
        // Several images: swipeable pager with a page counter at the bottom
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The lambda argument is the page index, so the displayed url and the clicked file
                // come from the same element.
                ImageCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onImageClick(imagesList[it]) },
                    imageUrl = imagesList[it].url,
                    type = ImageCardType.SERVICE_CATEGORY_CARD,
                )
            }
            // currentPage is zero-based, so the second of three pages shows "2/3".
            PageCounterRounded(
                modifier = Modifier.padding(bottom = 8.dp),
                page = pagerState.currentPage + 1,
                pagesQuantity = imagesList.size
            )
        }
    } else if (!isImagesEmpty) {
        // TextUtils.isEmpty is true for both null and empty strings, so a lone image without a url
        // renders nothing; pager pages are not checked this way.
        if (!TextUtils.isEmpty(imagesList[0].url)) {
            ImageCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onImageClick(imagesList[0]) },
                imageUrl = imagesList[0].url,
                type = ImageCardType.SERVICE_CATEGORY_CARD,
            )
        }
    }
}

@Composable
private fun PageCounterRounded(modifier: Modifier = Modifier, page: Int, pagesQuantity: Int) {
    // wrapContentWidth with CircleShape gives a pill sized to the text.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .background(
                color = VelrefenSdkConfigManager.ColorPalette.basicBgSubstrate,
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(
                start = 9.dp,
                top = 4.dp,
                end = 9.dp,
                bottom = 5.dp
            ),
            text = "$page/$pagesQuantity",
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PageCounterRoundedPreview() {
    VelrefenTheme {
        // Sample values show the badge as "1/3".
        PageCounterRounded(page = 1, pagesQuantity = 3)
    }
}
