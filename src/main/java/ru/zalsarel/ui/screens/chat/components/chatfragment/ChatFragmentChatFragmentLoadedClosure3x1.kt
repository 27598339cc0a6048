/*
 * Reads the indices of the first and last items on screen from a lazy list's layout info and
 * returns them as a pair.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.foundation.lazy.LazyListState

class ChatFragmentChatFragmentLoadedClosure3x1(private val scrollState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        // With no visible items, for example an empty list, each end falls back to -1, so the
        // result is (-1, -1).
        val first = scrollState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
        val last = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        return first to last
    }
}
