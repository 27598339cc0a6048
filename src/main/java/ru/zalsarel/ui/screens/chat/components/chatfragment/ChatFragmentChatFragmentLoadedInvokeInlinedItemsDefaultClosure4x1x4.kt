/*
 * Renders one chat row by index, choosing between an entrance animation and a plain
 * placement-animated item. The choice is recomputed on every composition from the shared
 * last-item-visible flag and the item's isNewComment marker. So once the list end scrolls out of
 * view, a new comment falls back to the plain branch. Helper closures supply the launched-effect
 * body, the slide offset and the animated content.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import ru.zalsarel.domain.models.ChatItemData
import ru.zalsarel.ui.screens.chat.ChatScreenEvent
import ru.zalsarel.ui.components.chatitems.ChatItem

// Row content of the chat list: a newly arrived comment is animated in while the list end is visible
fun ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x4(
    items: List<ChatItemData>,
    onEvent: (ChatScreenEvent) -> Unit,
    isLastItemVisible: MutableState<Boolean>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]

    // новое сообщение пришло?
    val isNewComment = (item as? ChatItemData.RequestCommentChatItemData)?.isNewComment == true

    // анимация до сих пор нужна?
    val isAnimationNeeded = isLastItemVisible.value && isNewComment

    if (isAnimationNeeded) {
        // Starts false so AnimatedVisibility has a hidden-to-visible change to animate; remember
        // keeps the value across recompositions of this row.
        val visibleState = remember { mutableStateOf(false) }
        // Keyed on Unit, so the effect runs once when this branch enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit, ChatFragmentChatFragmentLoadedClosure4x1x2x1x1(visibleState))

        // Captures the item scope, item and event handler; it is invoked inside the
        // AnimatedVisibility content scope below.
        val animatedContent = ChatFragmentChatFragmentLoadedClosure4x1x2x3(this, item, onEvent)
        AnimatedVisibility(
            visibleState.value,
            enter = fadeIn() + slideInVertically(
                initialOffsetY = ChatFragmentChatFragmentLoadedClosure4x1x2x2
            ),
            exit = fadeOut(),
            content = { animatedContent(this) }
        )
    } else {
        // Used for older items, or whenever the list end is off screen; position changes spring
        // into place with medium-low stiffness.
        ChatItem(
            modifier = Modifier
                .animateItem(
                    placementSpec = spring(
                        stiffness = Spring.StiffnessMediumLow,
                        visibilityThreshold = IntOffset.VisibilityThreshold
                    )
                ),
            item = item,
            onEvent = onEvent
        )
    }
}
