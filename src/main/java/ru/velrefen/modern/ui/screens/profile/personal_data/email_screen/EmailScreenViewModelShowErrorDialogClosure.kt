/*
 * Opens the email screen's error dialog from an optional error model, as a suspend lambda run
 * inside an Orbit intent.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class EmailScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<EmailScreenState, EmailScreenSideEffect>) {
        syntax.reduce {
            // A null errorModel still makes the dialog Visible, with both title and message null.
            // Only errorDialogState changes; the error text and button state stay as they were.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
