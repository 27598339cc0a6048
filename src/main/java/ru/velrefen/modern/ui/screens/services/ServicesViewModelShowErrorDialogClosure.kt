/*
 * Reduces the services state to show the error dialog, filling its title and message from the
 * given error model.
 */
package ru.velrefen.modern.ui.screens.services

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ServicesViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<ServicesState, ServicesSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ServicesState, ServicesSideEffect>) {
        syntax.reduce {
            // With a null errorModel the dialog still becomes visible, with both title and message
            // null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.message)
            )
        }
    }
}
