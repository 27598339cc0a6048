/*
 * Default that maps any item to null.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

object ChatFragmentChatFragmentLoadedInvokeInlinedItemsDefaultClosure4x1x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
