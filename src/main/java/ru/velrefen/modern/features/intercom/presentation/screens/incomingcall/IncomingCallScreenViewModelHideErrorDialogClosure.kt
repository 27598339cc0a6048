/*
 * A suspend block for an orbit intent that reduces the screen state so only the error dialog
 * becomes Gone.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class IncomingCallScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.reduce {
            // This is kept apart from the general dialog: the copy leaves dialogState as it is.
            state.copy(
                errorDialogState = ErrorDialogState.Gone
            )
        }
    }
}
