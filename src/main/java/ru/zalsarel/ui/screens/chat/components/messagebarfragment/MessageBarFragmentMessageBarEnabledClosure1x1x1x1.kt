/*
 * Text-change callback that first stores the new message in the shared text state, then forwards
 * the same string to the caller's handler.
 */
package ru.zalsarel.ui.screens.chat.components.messagebarfragment

import androidx.compose.runtime.MutableState

internal class MessageBarFragmentMessageBarEnabledClosure1x1x1x1(
    private val onMessageChanged: (String) -> Unit,
    private val messageText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(message: String) {
        messageText.value = message
        onMessageChanged(message)
    }
}
