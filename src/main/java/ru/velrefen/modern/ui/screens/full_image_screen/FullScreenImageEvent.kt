/*
 * Actions sent from the full-screen image UI: going back, dismissing the error dialog, or
 * reporting that the image URL failed to open in the gallery.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

sealed interface FullScreenImageEvent {
    object OnBackPressed: FullScreenImageEvent
    object HideErrorDialog: FullScreenImageEvent
    data class FailedOpenInGallery(val url: String): FullScreenImageEvent
}
