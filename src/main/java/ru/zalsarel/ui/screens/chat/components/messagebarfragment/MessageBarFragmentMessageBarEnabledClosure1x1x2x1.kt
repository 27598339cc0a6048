/*
 * Send callback that empties the shared message text before calling the send handler, so the field
 * is already blank when it runs.
 */
package ru.zalsarel.ui.screens.chat.components.messagebarfragment

import androidx.compose.runtime.MutableState

internal class MessageBarFragmentMessageBarEnabledClosure1x1x2x1(
    private val onSendClick: () -> Unit,
    private val messageText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        messageText.value = ""
        onSendClick()
    }
}
