/*
 * Opens the photos button-list dialog on the new-request screen by reducing state so the dialog
 * field holds a visible dialog titled with the photos string resource.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState

internal class NewRequestViewModelShowButtonListDialogClosure(private val list: List<ButtonListDialogItem>) :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                buttonListDialogState = ButtonListDialogState.Visible(
                    App.context.getString(R.string.photos),
                    list
                )
            )
        }
    }
}
