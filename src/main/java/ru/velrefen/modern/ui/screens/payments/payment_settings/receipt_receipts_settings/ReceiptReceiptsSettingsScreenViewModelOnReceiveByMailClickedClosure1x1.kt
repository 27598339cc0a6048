/*
 * Reducer for choosing postal delivery: it sets the cached account's by-mail flag to true and
 * returns a state with that flag on and the e-mail approval alert hidden.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelOnReceiveByMailClickedClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel,
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {

    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState {
        viewModel.cachedPersonalAccount?.receiveReceiptByMail = true
        // Unlike the e-mail reducer, receiptsEmail and saveButtonState are left as they were.
        return context.state.copy(
            receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
                receiveReceiptByMail = true,
                isEmailApproveAlertShown = false,
            )
        )
    }
}
