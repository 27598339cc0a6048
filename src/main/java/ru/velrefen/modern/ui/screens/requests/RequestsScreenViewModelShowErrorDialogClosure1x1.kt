/*
 * Reducer-shaped function that shows the error dialog by copying the screen state with a Visible
 * dialog state built from the captured error model.
 */
package ru.velrefen.modern.ui.screens.requests

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RequestsScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<RequestsScreenState>) -> RequestsScreenState {

    override fun invoke(context: SimpleContext<RequestsScreenState>): RequestsScreenState = context.state.copy(
        errorDialogState = ErrorDialogState.Visible(
            title = errorModel?.title,
            message = errorModel?.errorMessage
        )
    )
}
