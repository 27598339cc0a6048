/*
 * Reducer that hides the email approval alert, shows the email hint and sets the save button from
 * the view model's loadedButtonState. Every other field of the screen state is carried over
 * unchanged by copy.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelProceedWithConfirmedEmailClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
            isEmailApproveAlertShown = false,
            isEmailHintShown = true
        ),
        saveButtonState = viewModel.loadedButtonState
    )
}
