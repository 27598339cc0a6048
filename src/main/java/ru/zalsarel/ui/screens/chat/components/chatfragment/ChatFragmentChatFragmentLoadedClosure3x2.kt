/*
 * Takes a first/last visible index pair and sets two shared flags: whether the end of the list is
 * on screen, and whether the scroll button should be shown.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ChatFragmentChatFragmentLoadedClosure3x2(
    private val scrollState: LazyListState,
    private val isLastItemVisible: MutableState<Boolean>,
    private val isScrollButtonShown: MutableState<Boolean>,
) : suspend (Pair<Int, Int>) -> Unit {
    override suspend fun invoke(visibleRange: Pair<Int, Int>) {
        val (first, last) = visibleRange
        val total = scrollState.layoutInfo.totalItemsCount
        val reversed = scrollState.layoutInfo.reverseLayout
        // In a reversed layout, index 0 sits at the visual end. A first index of 0 means the end
        // is visible, and a first of -1 leaves both flags false.
        if (reversed) {
            isLastItemVisible.value = first == 0
            isScrollButtonShown.value = first > 0
        } else {
            // For example, with a total of 20, a last index of 19 marks the end as visible and
            // hides the button, while a last index of 15 does the opposite. In an empty list, -1
            // equals total - 1, so the end counts as visible.
            isLastItemVisible.value = last == total - 1
            isScrollButtonShown.value = last < total - 1
        }
    }
}
