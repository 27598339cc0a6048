/*
 * Reducer that sets the save button to the view model's loadedButtonState and opens the error
 * dialog. It builds ErrorDialogState.Visible() from its default arguments, so no message or title
 * from an error model is passed.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ReceiptReceiptsSettingsScreenViewModelProceedWithNewNotConfirmedEmailClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        saveButtonState = viewModel.loadedButtonState,
        errorDialogState = ErrorDialogState.Visible()
    )
}
