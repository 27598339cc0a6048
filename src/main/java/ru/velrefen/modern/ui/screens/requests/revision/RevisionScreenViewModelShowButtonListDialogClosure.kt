/*
 * Orbit intent body that opens the revision screen's button list dialog with the given buttons.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogItem
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState

/**
 * The list goes into the dialog unchanged, so the buttons keep this order, and an empty list still
 * shows the dialog.
 */
internal class RevisionScreenViewModelShowButtonListDialogClosure(
    private val list: List<ButtonListDialogItem>,
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // The title is read from the app resources through App.context each time the reduce runs,
        // so App.context must be set up first.
        syntax.reduce {
            state.copy(
                buttonListDialogState = ButtonListDialogState.Visible(
                    title = App.context.getString(R.string.photos),
                    buttonsList = list,
                )
            )
        }
    }
}
