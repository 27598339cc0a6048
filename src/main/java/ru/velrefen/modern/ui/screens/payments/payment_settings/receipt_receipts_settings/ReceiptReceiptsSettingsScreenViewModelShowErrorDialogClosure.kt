/*
 * Suspending Orbit block that only opens the error dialog, using an errorModel that may be null.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ReceiptReceiptsSettingsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) {
        syntax.reduce {
            // With a null errorModel, both the message and the title given to
            // ErrorDialogState.Visible are null, and the dialog still opens. Unlike the
            // valid-email block, the save button state is left untouched.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(message = errorModel?.errorMessage, title = errorModel?.title),
            )
        }
    }
}
