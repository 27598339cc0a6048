/*
 * Builds a callback that, when invoked, sets the shared scroll-to-bottom flag to true.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.runtime.MutableState

internal fun ChatFragmentChatFragmentLoadedClosure4x2x1x1(scrollToBottom: MutableState<Boolean>): () -> Unit {
    return { scrollToBottom.value = true }
}
