/*
 * No-argument callback object whose invoke body contains no code.
 */
package ru.velrefen.modern.ui.components.cards.images

internal object ImagePhotoImagePhotoPreviewClosure1x1: () -> Unit {

    override fun invoke() {
        /**
         * Нет реализации.
         */
    }
}
