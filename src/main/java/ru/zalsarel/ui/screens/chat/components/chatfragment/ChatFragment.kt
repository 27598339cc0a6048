/*
 * Renders the chat message list from ChatFragmentState: bottom-aligned placeholder bubbles while
 * loading, then a lazy list of comments. In that list, the first row is the load-more slot and the
 * comments follow it. Scroll position is watched through a snapshotFlow that updates two shared
 * flags, one for whether the end is visible and one for whether the scroll button shows. A keyed
 * effect uses those flags to follow new comments or to jump to the end on request. Refreshing,
 * paging and scrolling all report back through onEvent.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.ui.components.CardLoading
import ru.zalsarel.ui.components.badges.BadgeCounter
import ru.zalsarel.ui.screens.chat.ChatScreenEvent
import ru.zalsarel.ui.screens.chat.components.SwipeToRefreshIndicator
import ru.zalsarel.ui.theme.SCROLL_BUTTON_SIZE

/**
 * The chat's message list: placeholders while loading, then the comments with date headers, a
 * "load more" row on top and a button that scrolls back to the newest message.
 */
@Composable
fun ChatFragment(
    state: ChatFragmentState,
    hasMore: Boolean,
    isRefreshing: Boolean,
    isLoadingNewPage: Boolean,
    onEvent: (ChatScreenEvent) -> Unit,
) {
    // A Loaded state with null comments is shown as an empty list rather than as the loading view.
    when (state) {
        is ChatFragmentState.Loading -> ChatFragmentLoading()
        is ChatFragmentState.Loaded -> ChatFragmentLoaded(
            comments = state.comments.orEmpty(),
            hasMore = hasMore,
            isRefreshing = isRefreshing,
            isLoadingNewPage = isLoadingNewPage,
            onEvent = onEvent
        )
    }
}

@Composable
private fun ChatFragmentLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
    ) {
        // Indices 0 and 2 sit at the start and 1 and 3 at the end, like alternating messages. Each
        // placeholder takes 60% of the width.
        repeat(4) { index ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (index % 2 == 0) Alignment.CenterStart else Alignment.CenterEnd
            ) {
                CardLoading(modifier = Modifier.fillMaxWidth(0.6f).height(48.dp))
            }
        }
    }
}

/**
 * Covers the cast of the key closure to (Any?) -> Any below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ChatFragmentLoaded(
    comments: List<ChatItemData>,
    hasMore: Boolean,
    isRefreshing: Boolean,
    isLoadingNewPage: Boolean,
    onEvent: (ChatScreenEvent) -> Unit,
) {
    val scrollState = rememberLazyListState()
    // Starts true, so the first non-empty list scrolls straight to its newest comment.
    val isLastItemVisible = remember { mutableStateOf(true) }
    val isScrollButtonShown = remember { mutableStateOf(false) }
    // A request to jump to the end; it is set elsewhere and cleared by the effect below.
    val scrollToBottom = remember { mutableStateOf(false) }

    // Keyed on the remembered list state, so collection starts once and runs while this composable
    // stays. Each emitted value goes to a handler built over both visibility flags.
    LaunchedEffect(scrollState) {
        val onVisibleRange = ChatFragmentChatFragmentLoadedClosure3x2(scrollState, isLastItemVisible, isScrollButtonShown)
        snapshotFlow(ChatFragmentChatFragmentLoadedClosure3x1(scrollState)).collect { onVisibleRange(it) }
    }
    // New comments keep the list at its end while the user is there; the button brings it back.
    LaunchedEffect(comments.size, scrollToBottom.value) {
        // Index comments.size is the newest comment, because row 0 is taken by the load-more slot.
        // With 10 comments, the rows are 0 to 10 and the scroll lands on 10. An empty list never
        // scrolls.
        if (comments.isNotEmpty() && (isLastItemVisible.value || scrollToBottom.value)) {
            scrollState.animateScrollToItem(comments.size)
        }
        // Cleared even when no scroll happened. If the flag was true, clearing it changes a key,
        // so the effect runs once more and then scrolls only if the end is still visible.
        scrollToBottom.value = false
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // The 140dp bottom padding lets the last messages scroll clear of whatever covers the
        // bottom of the screen.
        LazyColumn(
            state = scrollState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 140.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Row 0 belongs to this slot, which is why the comments start at index 1.
            item(content = { ChatFragmentChatFragmentLoadedClosure4x1x3(hasMore, isLoadingNewPage, onEvent).invoke(this) })
            // Compose requires the item keys to be unique across the list, and a duplicate key
            // throws.
            items(
                count = comments.size,
                key = ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x2(
                    ChatFragmentChatFragmentLoadedClosure4x1x1 as (Any?) -> Any, comments
                ),
                contentType = ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x3(
                    ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x1, comments
                ),
                itemContent = ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x4(comments, onEvent, isLastItemVisible)
            )
        }
        // Shown only when the list cannot scroll backward, that is, when it sits at its very top.
        SwipeToRefreshIndicator(
            visible = !scrollState.canScrollBackward,
            isRefreshing = isRefreshing,
            onRefresh = { onEvent(ChatScreenEvent.OnRefresh) },
        )
        if (isScrollButtonShown.value) {
            // The 156dp bottom padding puts the button 16dp above the list's 140dp bottom padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 16.dp, bottom = 156.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                // A count of 0 keeps the badge hidden. The click handler is built over
                // scrollToBottom, the flag the effect above reacts to.
                ScrollButton(0, onClick = ChatFragmentChatFragmentLoadedClosure4x2x1x1(scrollToBottom))
            }
        }
    }
}

/**
 * Round button that scrolls to the newest message; a positive count shows a badge on it.
 */
@Composable
fun ScrollButton(
    count: Long,
    onClick: () -> Unit,
) {
    // Top-end alignment puts the badge over the button's upper right corner.
    Box(contentAlignment = Alignment.TopEnd) {
        Box(
            modifier = Modifier
                .size(SCROLL_BUTTON_SIZE.dp)
                .clip(CircleShape)
                .background(ChatConfigManager.Colors.basicBgForeground)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = "Scroll to the last message",
                tint = ChatConfigManager.Colors.basicOnBgPrimary,
            )
        }
        if (count > 0) BadgeCounter(count = count)
    }
}

/**
 * First row of the list: asks for the next page once it is shown and more comments exist.
 */
@Composable
fun LoadMoreItem(
    hasMore: Boolean,
    isLoadingNewPage: Boolean,
    onLoadNewPage: () -> Unit,
) {
    // When there are no more pages the row is empty, so no request is ever made from it.
    if (!hasMore) return
    // Keyed on isLoadingNewPage, so while this row stays composed, each time a page load finishes
    // another page is requested. A load already running when the row appears is never duplicated.
    LaunchedEffect(isLoadingNewPage) {
        if (!isLoadingNewPage) onLoadNewPage()
    }
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = ChatConfigManager.Colors.basicBgAccent,
        )
    }
}
