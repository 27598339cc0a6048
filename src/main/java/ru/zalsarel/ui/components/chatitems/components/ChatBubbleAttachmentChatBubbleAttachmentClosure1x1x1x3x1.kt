/*
 * Callable wrapper whose invoke runs the captured onClick callback once per call.
 */
package ru.zalsarel.ui.components.chatitems.components

internal class ChatBubbleAttachmentChatBubbleAttachmentClosure1x1x1x3x1(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
