/*
 * Reducer for a failed search. It returns a copy of the current state with loading stopped and an
 * error dialog built from the error's title and message, and leaves every other field as it was.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ServicesViewModelSearchClosure1x2x1(
    private val modelError: ErrorModelNew,
) : (SimpleContext<ServicesState>) -> ServicesState {

    override fun invoke(context: SimpleContext<ServicesState>): ServicesState = context.state.copy(
        isLoading = false,
        errorDialogState = ErrorDialogState.Visible(
            title = modelError.title,
            message = modelError.message,
        ),
    )
}
