/*
 * Closure that an Orbit intent runs to show the error dialog. Its reduce swaps the state for a
 * copy whose errorDialogState is Visible and carries the stored model's title and message.
 */
package ru.velrefen.modern.ui.screens.requests.request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class RequestScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RequestScreenState, RequestScreenSideEffect>) {
        syntax.reduce {
            // A null errorModel still makes the dialog visible, with both title and message null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(title = errorModel?.title, message = errorModel?.message),
            )
        }
    }
}
