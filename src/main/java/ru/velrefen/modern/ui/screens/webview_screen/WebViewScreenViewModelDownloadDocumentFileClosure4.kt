/*
 * Orbit intent body that clears the loading flag, so that the screen stops showing progress,
 * through a single reduce of the screen state.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class WebViewScreenViewModelDownloadDocumentFileClosure4 :
    suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) = syntax.reduce {
        // Fields other than isLoading carry over as they were.
        state.copy(isLoading = false)
    }
}
