/*
 * Callback for the image painter's Success state that marks the shared card state as SUCCESS.
 */
package ru.velrefen.modern.ui.components.cards.images

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ImageCardImageCardClosure1x1x2x1(
    private val imageState: MutableState<ImageCardState>
) : (AsyncImagePainter.State.Success) -> Unit {

    override fun invoke(it: AsyncImagePainter.State.Success) {
        // Readers of imageState recompose when this value changes.
        imageState.value = ImageCardState.SUCCESS
    }
}
