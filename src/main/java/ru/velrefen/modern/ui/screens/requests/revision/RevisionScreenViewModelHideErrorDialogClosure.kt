/*
 * Orbit intent body that closes the revision screen's error dialog by setting its state to Gone.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RevisionScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Because copy keeps every other field, only the error dialog state changes.
            state.copy(errorDialogState = ErrorDialogState.Gone)
        }
    }
}
