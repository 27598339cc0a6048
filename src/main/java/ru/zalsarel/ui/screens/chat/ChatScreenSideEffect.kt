/*
 * One-off requests from the chat screen: going back, or opening an image, link or document by URL,
 * where only the document name may be null.
 */
package ru.zalsarel.ui.screens.chat

sealed interface ChatScreenSideEffect {

    data object BackPressed : ChatScreenSideEffect

    class OpenImage(val imageUrl: String) : ChatScreenSideEffect

    class OpenLink(val url: String) : ChatScreenSideEffect

    class OpenDocument(val documentUrl: String, val documentName: String?) : ChatScreenSideEffect
}
