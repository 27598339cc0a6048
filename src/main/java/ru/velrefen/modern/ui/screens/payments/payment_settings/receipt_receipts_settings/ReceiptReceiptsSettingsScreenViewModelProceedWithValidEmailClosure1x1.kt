/*
 * Suspending block meant to run as an Orbit intent. It receives the SimpleSyntax, and its single
 * reduce call puts in a state whose save button is the view model's loadedButtonState. The error
 * dialog in that state carries the message and title of the errorModel given at construction.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ReceiptReceiptsSettingsScreenViewModelProceedWithValidEmailClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel,
    private val errorModel: ErrorModelNew
) : suspend (SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                saveButtonState = viewModel.loadedButtonState,
                errorDialogState = ErrorDialogState.Visible(message = errorModel.errorMessage, title = errorModel.title)
            )
        }
    }
}
