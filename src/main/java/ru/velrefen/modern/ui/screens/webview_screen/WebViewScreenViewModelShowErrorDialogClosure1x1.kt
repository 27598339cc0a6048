package ru.velrefen.modern.ui.screens.webview_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

// Reducer that shows the error dialog with the title and message of the given error model
internal class WebViewScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<WebViewScreenState>) -> WebViewScreenState {
    /**
     * A null errorModel still shows the dialog, with null title and null message.
     */
    override fun invoke(context: SimpleContext<WebViewScreenState>): WebViewScreenState = context.state.copy(
        errorDialogState = ErrorDialogState.Visible(
            errorModel?.title,
            errorModel?.errorMessage
        )
    )
}
