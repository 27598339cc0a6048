/*
 * A suspend block for an orbit intent that reduces the incoming-call screen state so the general
 * dialog is set to Gone.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class IncomingCallScreenViewModelHideDialogClosure :
    suspend (SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<IncomingCallScreenState, IncomingCallScreenSideEffect>) {
        syntax.reduce {
            // The copy keeps every other field, including errorDialogState, unchanged.
            state.copy(
                dialogState = DialogState.Gone
            )
        }
    }
}
