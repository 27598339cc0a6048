/*
 * Coil success callback that, once the image has loaded, swaps the shared modifier state so the
 * image fills its available space.
 */
package ru.zalsarel.ui.components.chatitems.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import coil.compose.AsyncImagePainter

internal class ChatBubbleAttachmentChatBubbleAttachmentClosure1x1x1x4x1(private val imageModifier: MutableState<Modifier>) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        // Writing to the MutableState makes composables that read it recompose; the Success
        // argument is not used.
        imageModifier.value = Modifier.fillMaxSize()
    }
}
