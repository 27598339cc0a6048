/*
 * Shows an error dialog on the revision screen when adding a photo. It runs as an Orbit intent
 * body and sets errorDialogState to Visible with the message captured at construction.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RevisionScreenViewModelAddPhotoClosure(
    private val errorText: String,
) : suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        // reduce swaps in the copied state, so the photo list and other fields stay unchanged.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    message = errorText,
                )
            )
        }
    }
}
