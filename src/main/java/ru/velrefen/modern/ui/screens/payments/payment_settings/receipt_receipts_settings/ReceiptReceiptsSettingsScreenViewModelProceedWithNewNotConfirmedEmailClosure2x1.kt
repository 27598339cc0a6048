/*
 * Reducer that turns on both the email approval alert and the email hint, and sets the save button
 * to loadedButtonState. It differs from the confirmed-email reducer only in setting
 * isEmailApproveAlertShown to true instead of false.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelProceedWithNewNotConfirmedEmailClosure2x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
            isEmailApproveAlertShown = true,
            isEmailHintShown = true
        ),
        saveButtonState = viewModel.loadedButtonState
    )
}
