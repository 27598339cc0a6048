/*
 * Orbit intent body that ends a loading phase: reduce replaces the screen state with a copy whose
 * isLoading is false.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class WebViewScreenViewModelDownloadDocumentFileClosure3 :
    suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) = syntax.reduce {
        // The copy keeps every other field unchanged.
        state.copy(isLoading = false)
    }
}
