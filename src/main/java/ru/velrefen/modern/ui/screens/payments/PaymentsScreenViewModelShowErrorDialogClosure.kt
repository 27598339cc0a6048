/*
 * Reducer step that shows the payments screen error dialog. It is passed as a suspend transformer
 * over Orbit's SimpleSyntax.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PaymentsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        syntax.reduce {
            // A null errorModel still makes the dialog visible, with both the title and the
            // message null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage,
                )
            )
        }
    }
}
