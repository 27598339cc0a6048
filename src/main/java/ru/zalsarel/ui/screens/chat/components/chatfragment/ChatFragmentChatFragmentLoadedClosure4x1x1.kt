/*
 * Picks a key for a chat list item. Date entries use their own key. Comment entries use cacheId,
 * then commentId, then the item's hash code.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import ru.zalsarel.domain.models.ChatItemData

object ChatFragmentChatFragmentLoadedClosure4x1x1 : (ChatItemData) -> Any {
    override fun invoke(item: ChatItemData): Any = when (item) {
        is ChatItemData.DateChatItemData -> item.key
        is ChatItemData.RequestCommentChatItemData ->
            item.requestComment?.cacheId ?: item.requestComment?.commentId ?: item.hashCode()
    }
}
