/*
 * Draws the load-more row, passing on whether more pages exist and whether one is loading. It
 * sends OnLoadNextPage when the row requests a new page.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.zalsarel.ui.screens.chat.ChatScreenEvent

class ChatFragmentChatFragmentLoadedClosure4x1x3(private val hasMore: Boolean, private val isLoadingNewPage: Boolean, private val onEvent: (ChatScreenEvent) -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        with(p1) {
            // The load callback is remembered keyed on onEvent, so recompositions reuse one lambda
            // until the callback changes.
            LoadMoreItem(
                hasMore = hasMore,
                isLoadingNewPage = isLoadingNewPage,
                onLoadNewPage = remember(onEvent) { { onEvent(ChatScreenEvent.OnLoadNextPage) } }
            )
        }
    }
}
