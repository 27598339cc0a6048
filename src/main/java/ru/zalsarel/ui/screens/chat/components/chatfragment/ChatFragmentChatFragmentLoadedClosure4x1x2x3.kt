/*
 * Draws one chat item inside an animated-visibility block, with a lazy-list item animation so the
 * item springs to its new position when the list changes. The item scope, the data and the event
 * callback are captured at construction and passed through on each composition.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.ui.components.chatitems.ChatItem
import ru.zalsarel.ui.screens.chat.ChatScreenEvent

class ChatFragmentChatFragmentLoadedClosure4x1x2x3(private val itemScope: LazyItemScope, private val itemData: ChatItemData, private val onEvent: (ChatScreenEvent) -> Unit) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Makes the animated-visibility scope the receiver of the ChatItem call.
        with(p1) {
            ChatItem(
                modifier = with(itemScope) {
                    // animateItem is defined on LazyItemScope, which is why the captured scope is
                    // entered here. Stiffness 400 with the IntOffset visibility threshold shapes
                    // how placement moves settle.
                    Modifier.animateItem(
                        placementSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
                    )
                },
                item = itemData,
                onEvent = onEvent
            )
        }
    }
}
