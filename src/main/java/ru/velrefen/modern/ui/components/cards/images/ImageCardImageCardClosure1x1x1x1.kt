/*
 * Callback for the image painter's Loading state that marks the shared card state as LOADING.
 */
package ru.velrefen.modern.ui.components.cards.images

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class ImageCardImageCardClosure1x1x1x1(
    private val imageState: MutableState<ImageCardState>
) : (AsyncImagePainter.State.Loading) -> Unit {

    override fun invoke(it: AsyncImagePainter.State.Loading) {
        // Writing the MutableState makes Compose readers of imageState recompose.
        imageState.value = ImageCardState.LOADING
    }
}
