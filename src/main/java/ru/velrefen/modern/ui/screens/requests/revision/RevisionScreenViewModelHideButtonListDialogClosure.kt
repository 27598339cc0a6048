/*
 * Hides the button list dialog by reducing state so buttonListDialogState becomes Gone, leaving
 * all other screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState

internal class RevisionScreenViewModelHideButtonListDialogClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Setting Gone while the dialog is already hidden is harmless.
            state.copy(
                buttonListDialogState = ButtonListDialogState.Gone,
            )
        }
    }
}
