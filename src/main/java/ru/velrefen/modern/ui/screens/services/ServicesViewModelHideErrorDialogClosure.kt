/*
 * Dismisses the error dialog by setting errorDialogState to Gone in one Orbit reduce step.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ServicesViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // Only the dialog state changes, so the list, address and search fields stay as they
            // were.
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
