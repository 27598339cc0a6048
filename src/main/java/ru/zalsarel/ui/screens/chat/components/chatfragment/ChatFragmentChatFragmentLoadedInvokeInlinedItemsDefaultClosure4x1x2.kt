/*
 * Turns a list index into a key by applying the key function to the item at that index. An
 * out-of-range index throws.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

class ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x2(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
