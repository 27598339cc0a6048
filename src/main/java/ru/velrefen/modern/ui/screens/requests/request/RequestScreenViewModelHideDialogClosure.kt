/*
 * Closes the generic dialog by reducing state to a copy whose dialogState is Gone; every other
 * field of RequestScreenState is carried over unchanged by copy.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class RequestScreenViewModelHideDialogClosure :
    suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                dialogState = DialogState.Gone
            )
        }
    }
}
