/*
 * Lists the actions the web view screen reports to its event handler.
 */
package ru.velrefen.modern.ui.screens.webview_screen

sealed interface WebViewScreenEvent {
    object HideErrorDialog : WebViewScreenEvent
    object OnBackPressed : WebViewScreenEvent
    object OnDownloadFile : WebViewScreenEvent

    /**
     * These carry the URL that an external app failed to open.
     */
    data class FailedOpenPdfInExternalApp(val url: String) : WebViewScreenEvent
    data class FailedOpenDocumentInExternalApp(val url: String) : WebViewScreenEvent
}
