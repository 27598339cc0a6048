/*
 * Hides the error dialog by reducing state to a copy whose errorDialogState is Gone. Only that
 * field changes, so a dialog held in dialogState stays as it was.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RequestScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
