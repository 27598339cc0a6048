/*
 * No-argument callback that passes each call on to the given onDeleteClick.
 */
package ru.velrefen.modern.ui.components.cards.images

internal class ImagePhotoImagePhotoClosure2x1x1x1(
    private val onDeleteClick: () -> Unit
): () -> Unit {

    override fun invoke() {
        onDeleteClick()
    }
}
