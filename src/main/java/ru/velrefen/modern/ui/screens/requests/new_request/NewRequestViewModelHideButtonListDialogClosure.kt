/*
 * Closes the button list dialog by setting its state to Gone in one reduce. The copy leaves every
 * other field of the screen state unchanged and posts nothing.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState

internal class NewRequestViewModelHideButtonListDialogClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonListDialogState = ButtonListDialogState.Gone,
            )
        }
    }
}
