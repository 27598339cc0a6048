/*
 * One-off events a request screen emits: going back, opening an image or a PDF, or moving to chat,
 * revision or invoice screens, each carrying only the ids or URLs needed.
 */
package ru.velrefen.modern.ui.screens.requests.request

sealed interface RequestScreenSideEffect {

    data object BackPressed : RequestScreenSideEffect

    /**
     * As a plain class rather than a data class, two instances with the same URL compare unequal.
     */
    class OpenFullScreenImageActivity(
        val imageUrl: String
    ) : RequestScreenSideEffect

    class OpenPdfViewerScreenSideEffect(
        val documentUrl: String,
        val documentName: String
    ) : RequestScreenSideEffect

    data class NavigateToChatScreen(
        val requestId: Long
    ) : RequestScreenSideEffect

    class OpenRevisionScreen(
        val requestId: Long
    ) : RequestScreenSideEffect

    data class NavigateToRequestInvoicesScreen(
        val requestId: Long,
        val configurationItemId: Long
    ) : RequestScreenSideEffect
}
