/*
 * Turns a list index into a content type by applying the given function to the item at that index.
 * The result may be null.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

class ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x3(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
