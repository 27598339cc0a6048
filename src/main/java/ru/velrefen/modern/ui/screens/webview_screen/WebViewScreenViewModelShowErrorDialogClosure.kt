/*
 * Wraps an ErrorModelNew in a suspend function over Orbit's SimpleSyntax, so an intent can run it
 * later; invoking it hands reduce a reducer built from that same error model.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

/**
 * Reduces the screen state with the given error model.
 */
internal class WebViewScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew
) : suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) {
        syntax.reduce(WebViewScreenViewModelShowErrorDialogClosure1x1(errorModel))
    }
}
