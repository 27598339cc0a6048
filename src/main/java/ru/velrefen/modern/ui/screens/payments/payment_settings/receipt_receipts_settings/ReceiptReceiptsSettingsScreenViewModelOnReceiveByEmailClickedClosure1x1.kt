/*
 * Reducer for choosing e-mail delivery: it clears the cached account's by-mail flag, asks the use
 * case for the address and whether it is confirmed, caches that address and returns a state with
 * the alert and loaded save button set.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelOnReceiveByEmailClickedClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel,
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {

    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState {
        // Runs before the use case call, so the account it receives already carries false; with no
        // cached account, null is passed.
        viewModel.cachedPersonalAccount?.receiveReceiptByMail = false
        val receipts = viewModel.getReceiveReceiptsEmailUseCase.invoke(
            false,
            viewModel.cachedPersonalAccount,
            viewModel.cachedUserInfo
        )

        // A null e-mail becomes an empty string here and in the state; null with isConfirmed false
        // shows no alert.
        viewModel.cachedNewEmail = receipts.email ?: ""
        return context.state.copy(
            receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
                receiveReceiptByMail = false,
                receiptsEmail = receipts.email ?: "",
                isEmailApproveAlertShown = !receipts.isConfirmed && !receipts.email.isNullOrEmpty(),
            ),
            saveButtonState = viewModel.loadedButtonState
        )
    }
}
