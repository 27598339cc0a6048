/*
 * No-op click handler used by the cached ScrollButton lambda.
 */
package ru.zalsarel.ui.screens.chat.components.chatfragment

internal val EmptyScrollButtonClick: () -> Unit = {}
