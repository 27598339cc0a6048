/*
 * When run as a suspending block, sets a shared visibility flag to true and ignores the coroutine
 * scope argument.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ChatFragmentChatFragmentLoadedClosure4x1x2x1x1(private val visible: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visible.value = true
    }
}
