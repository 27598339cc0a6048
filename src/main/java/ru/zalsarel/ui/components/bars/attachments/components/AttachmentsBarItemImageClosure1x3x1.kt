/*
 * Invoked with Coil's AsyncImagePainter error state, it writes a new Modifier into the
 * MutableState, so anything reading that state recomposes. The success closure does the same with
 * fillMaxSize.
 */
package ru.zalsarel.ui.components.bars.attachments.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter

// Shrinks the image to a fixed 24dp size when loading fails.
internal class AttachmentsBarItemImageClosure1x3x1(
    private val imageModifierDelegate: MutableState<Modifier>,
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        imageModifierDelegate.value = Modifier.size(24.dp)
    }
}
