/*
 * Holds a cached composable lambda that draws a ScrollButton with the value 10 and a no-op click
 * handler.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

import androidx.compose.runtime.Composable

object ComposableSingletonsScrollButton {
    internal var lambda1: @Composable () -> Unit = {
        ScrollButton(
            10,
            onClick = EmptyScrollButtonClick
        )
    }
}
