/*
 * Footer item of the comments list with two optional buttons: one loads more comments and one
 * scrolls back to the first item. A ShadowDivider appears whenever either button shows. The scroll
 * position is read during composition, so the item recomposes as the list scrolls and the
 * scroll-to-top button appears or disappears with it.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonTertiary
import ru.velrefen.modern.ui.components.dividers.ShadowDivider

internal class NewsDetailsScreenNewsDetailsScreenClosure4x1x4(
    private val state: NewsDetailsScreenState,
    private val scrollState: LazyListState,
    private val onEvent: (NewsDetailsScreenEvent) -> Unit,
    private val coroutineScope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A count of 0 or less hides the button. A count of 5 shows it, with 5 formatted into the
        // advert_comments_last text.
        val showLoadMore: Boolean = state.commentsToLoadMore > 0
        // The list is not at its very top, so offer to scroll back up
        val showScrollToTop: Boolean =
            (scrollState.firstVisibleItemIndex > 0) || (scrollState.firstVisibleItemScrollOffset > 0)
        if (showLoadMore) {
            ButtonTertiary(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.advert_comments_last, state.commentsToLoadMore),
                buttonHeight = ButtonHeight.SMALL,
                onClick = { onEvent(NewsDetailsScreenEvent.OnLoadNextCommentsClick) },
            )
        }

        // When both buttons show, the divider separates them. When only one shows, it sits on that
        // button's inner side. When neither shows, the item draws nothing.
        if (showLoadMore || showScrollToTop) {
            ShadowDivider(Modifier.padding(horizontal = 16.dp))
        }

        if (showScrollToTop) {
            ButtonTertiary(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.advert_comments_up),
                buttonHeight = ButtonHeight.SMALL,
                onClick = {
                    coroutineScope.launch {
                        // animateScrollToItem suspends, so onClick launches it in coroutineScope.
                        // Reaching index 0 with no offset makes showScrollToTop false and removes
                        // this button.
                        scrollState.animateScrollToItem(0)
                    }
                },
            )
        }
    }
}
