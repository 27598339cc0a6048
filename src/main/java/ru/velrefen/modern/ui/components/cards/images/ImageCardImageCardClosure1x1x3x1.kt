/*
 * Callback for the image painter's Error state that marks the shared card state as ERROR.
 */
package ru.velrefen.modern.ui.components.cards.images

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ImageCardImageCardClosure1x1x3x1(
    private val imageState: MutableState<ImageCardState>
) : (AsyncImagePainter.State.Error) -> Unit {

    override fun invoke(it: AsyncImagePainter.State.Error) {
        // Readers of imageState recompose when this value changes.
        imageState.value = ImageCardState.ERROR
    }
}
