/*
 * Suspend block that reduces the screen state to show the error dialog, filled from the captured
 * error model.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PayScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.reduce {
            // A null error model still makes the dialog visible, with both title and message null.
            // All other state fields are kept by the copy.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
