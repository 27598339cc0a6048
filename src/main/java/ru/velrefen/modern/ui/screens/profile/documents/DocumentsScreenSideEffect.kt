/*
 * One-shot effects the screen acts on: refreshing the pager, showing an image, opening a PDF, or
 * going back.
 */
package ru.velrefen.modern.ui.screens.profile.documents

sealed interface DocumentsScreenSideEffect {
    data object RefreshPager : DocumentsScreenSideEffect

    data class OpenFullScreenImage(val photoUrl: String) : DocumentsScreenSideEffect

    /**
     * Unlike OpenFullScreenImage, this is not a data class, so equality is by identity.
     */
    class NavigateToFullScreenImage(val photoUrl: String) : DocumentsScreenSideEffect

    data class OpenPdfViewerScreenSideEffect(
        val documentUrl: String,
        val documentName: String,
    ) : DocumentsScreenSideEffect

    data object BackPressed : DocumentsScreenSideEffect
}
