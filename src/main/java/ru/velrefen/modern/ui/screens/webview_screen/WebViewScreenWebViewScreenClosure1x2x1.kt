/*
 * Wraps the event callback as a no-argument function that sends OnDownloadFile.
 */
package ru.velrefen.modern.ui.screens.webview_screen

internal class WebViewScreenWebViewScreenClosure1x2x1(private val onEvent: (WebViewScreenEvent) -> Unit) :
    () -> Unit {
    override fun invoke() = onEvent(WebViewScreenEvent.OnDownloadFile)
}
