/*
 * Orbit intent body that hides the error dialog by reducing the screen state to a copy whose
 * errorDialogState is Gone.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class WebViewScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<WebViewScreenState, WebViewScreenSideEffect>) = syntax.reduce {
        // If the dialog is already Gone, the new state equals the old one, so repeated calls do no
        // harm.
        state.copy(errorDialogState = ErrorDialogState.Gone)
    }
}
