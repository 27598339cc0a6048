/*
 * One-off effects for the screen: navigate back, or open a URL in the gallery.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

sealed interface FullScreenImageSideEffect {
    data object BackPressed: FullScreenImageSideEffect
    data class OpenInGallery(val url: String): FullScreenImageSideEffect
}
