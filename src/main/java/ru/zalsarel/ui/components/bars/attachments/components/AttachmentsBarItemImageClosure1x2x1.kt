package ru.zalsarel.ui.components.bars.attachments.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter

// Lets the image fill the whole item once it has loaded.
internal class AttachmentsBarItemImageClosure1x2x1(
    private val imageModifierDelegate: MutableState<Modifier>,
) : (AsyncImagePainter.State.Success) -> Unit {
    /**
     * Runs on each successful load; it replaces the held modifier, so a later error callback can
     * shrink it again.
     */
    override fun invoke(it: AsyncImagePainter.State.Success) {
        // Writing the state triggers recomposition with the new size.
        imageModifierDelegate.value = Modifier.fillMaxSize()
    }
}
