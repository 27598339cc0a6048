/*
 * Reducer that only replaces the save button state with the view model's loadedButtonState. The
 * fragment state, the error dialog and all other fields stay as they were in context.state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelSetNewEmailClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        saveButtonState = viewModel.loadedButtonState
    )
}
