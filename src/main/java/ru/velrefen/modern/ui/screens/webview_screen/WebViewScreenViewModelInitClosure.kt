/*
 * Orbit intent body that puts the title given at construction into the screen state with one
 * reduce.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class WebViewScreenViewModelInitClosure(
    private val title: String?
) : suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) = syntax.reduce {
        // A null title becomes an empty string, so state.title never holds null.
        state.copy(title = title.orEmpty())
    }
}
