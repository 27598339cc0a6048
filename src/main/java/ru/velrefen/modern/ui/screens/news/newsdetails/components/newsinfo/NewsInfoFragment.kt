/*
 * Shows a placeholder image card while the news loads and the whole article once it is loaded, in
 * one column with 12dp gaps. The body is not rendered here: the WebView passed in by the caller is
 * embedded as is. Toggling comment notifications passes the Boolean from
 * CommentsNotificationButton straight to onCommentsNotificationClick.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardLoading
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenEvent
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButton
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo.components.CommentsNotificationButtonState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The news header (image, category, date), its HTML body in the screen's cached WebView, and the
 * comment counter with the comment-notification toggle.
 */
@Composable
fun NewsInfoFragment(
    modifier: Modifier = Modifier,
    state: NewsInfoFragmentState,
    commentsNotificationState: CommentsNotificationButtonState,
    commentsCount: Int,
    onEvent: (NewsDetailsScreenEvent) -> Unit,
    onCommentsNotificationClick: (Boolean) -> Unit,
    webView: WebView?,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (state) {
            is NewsInfoFragmentState.Loading -> ImageCardLoading(imageCardType = ImageCardType.NEWS_DETAILS_CARD)
            is NewsInfoFragmentState.Loaded -> {
                // A null or empty URL leaves out the image, with no placeholder in its place.
                if (!state.imageUrl.isNullOrEmpty()) {
                    ImageCard(
                        imageUrl = state.imageUrl,
                        type = ImageCardType.NEWS_DETAILS_CARD,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // listOfNotNull drops whichever of category and formatted date is null, so the " ·
                // " separator appears only when both are present.
                BaseText(
                    text = listOfNotNull(state.categoryName, DatesHelper.getClientDate(DatesHelper.initDates(state.postDate))).joinToString(" · "),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
                // The factory hands back the existing WebView instead of creating one, so the page
                // it already holds is kept. An Android View can have only one parent, so it must
                // be detached from any previous host first. A null webView leaves out the body.
                webView?.let { view -> AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth()) }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The count is shown as a bare number at the row's start, with the toggle at
                    // its end.
                    BaseText(text = commentsCount.toString(), style = velrefenTypography.body1)
                    CommentsNotificationButton(state = commentsNotificationState, onClick = onCommentsNotificationClick)
                }
            }
        }
    }
}
