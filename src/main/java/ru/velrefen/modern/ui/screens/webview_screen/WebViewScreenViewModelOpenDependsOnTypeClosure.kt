/*
 * Orbit intent body that changes no state and only posts a one-off side effect asking the UI to
 * open the stored URL in an external app.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class WebViewScreenViewModelOpenDependsOnTypeClosure(
    private val url: String
) : suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    /**
     * The url goes into OpenDocInExternalApp exactly as it was passed in.
     */
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) = syntax.postSideEffect(
        WebViewScreenSideEffect.OpenDocInExternalApp(url)
    )
}
