/*
 * Renders the comment input as one lazy-list item through NewsSendCommentFragment, padded 16dp
 * horizontally. Typed text becomes OnCommentValueChange and the send action becomes
 * OnCommentSendClick, both dispatched through onEvent.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.screens.news.newsdetails.components.newssendcomment.NewsSendCommentFragment

internal class NewsDetailsScreenNewsDetailsScreenClosure4x1x2(
    private val state: NewsDetailsScreenState,
    private val onEvent: (NewsDetailsScreenEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The callbacks are positional, so their order must match the fragment's parameter order;
        // the last one is an empty lambda and triggers no event.
        NewsSendCommentFragment(
            Modifier.padding(horizontal = 16.dp),
            state.newsSendCommentFragmentState,
            { onEvent(NewsDetailsScreenEvent.OnCommentValueChange(it)) },
            { onEvent(NewsDetailsScreenEvent.OnCommentSendClick) },
            {},
        )
    }
}
