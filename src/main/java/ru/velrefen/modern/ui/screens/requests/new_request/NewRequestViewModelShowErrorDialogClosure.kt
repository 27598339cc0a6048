/*
 * Shows the error dialog by reducing state with the title and message taken from the given error
 * model.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewRequestViewModelShowErrorDialogClosure(private val errorModel: ErrorModelNew?) :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.message)
            )
        }
    }
}
