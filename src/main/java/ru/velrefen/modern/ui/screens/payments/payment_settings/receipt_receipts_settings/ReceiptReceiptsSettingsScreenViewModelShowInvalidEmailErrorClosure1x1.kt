/*
 * Reducer that marks the email field as being in error, hides the approval alert and sets the save
 * button to loadedButtonState. The email hint flag and the entered email are kept as they were.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelShowInvalidEmailErrorClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
            isEmailApproveAlertShown = false,
            isError = true
        ),
        saveButtonState = viewModel.loadedButtonState
    )
}
