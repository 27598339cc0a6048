/*
 * Orbit intent body that shows a document in the web view by storing its URL, its PDF flag and its
 * local-storage flag in the screen state.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class WebViewScreenViewModelOpenInWebViewClosure(
    private val url: String,
    private val isPdf: Boolean,
    private val isOnLocalStorage: Boolean
) : suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) = syntax.reduce {
        // All four fields change in one copy, so observers see the new URL, its flags and the end
        // of loading together.
        state.copy(isLoading = false, url = url, isPdf = isPdf, isOnLocalStorage = isOnLocalStorage)
    }
}
