/*
 * Identity mapping: returns the given Int unchanged.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

object ChatFragmentChatFragmentLoadedClosure4x1x2x2 : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
