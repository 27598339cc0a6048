/*
 * An Orbit intent body that opens the error dialog by reducing the screen state to one whose
 * dialog is visible with the error's title and message.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class DocumentsScreenViewModelShowErrorDialogClosure(
    private val error: ErrorModelNew?
) : suspend (SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<DocumentsScreenState, DocumentsScreenSideEffect>) {
        syntax.reduce {
            // With a null error the dialog still opens, with both title and message null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = error?.title,
                    message = error?.errorMessage
                )
            )
        }
    }
}
