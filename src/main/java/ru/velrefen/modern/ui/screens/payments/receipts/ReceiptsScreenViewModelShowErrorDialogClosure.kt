/*
 * Used inside an Orbit intent to show the error dialog. It reduces the state so that
 * errorDialogState becomes Visible, with the title and message from the error model.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ReceiptsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptsScreenState, ReceiptsScreenSideEffect>) {
        // A null errorModel still makes the dialog Visible, with a null title and a null message.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
