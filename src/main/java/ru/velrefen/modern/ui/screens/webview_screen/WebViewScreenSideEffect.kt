/*
 * Lists the one-off effects the screen emits for its host to carry out: going back, saving a file
 * to downloads, or opening a PDF or document in another app.
 */
package ru.velrefen.modern.ui.screens.webview_screen

sealed interface WebViewScreenSideEffect {
    data object BackPressed : WebViewScreenSideEffect
    data class SaveToDownloads(
        val url: String,
        val fileName: String,
        val isOnLocalStorage: Boolean
    ) : WebViewScreenSideEffect

    data class OpenPdfInExternalApp(
        val url: String
    ) : WebViewScreenSideEffect

    data class OpenDocInExternalApp(
        val url: String
    ) : WebViewScreenSideEffect
}
