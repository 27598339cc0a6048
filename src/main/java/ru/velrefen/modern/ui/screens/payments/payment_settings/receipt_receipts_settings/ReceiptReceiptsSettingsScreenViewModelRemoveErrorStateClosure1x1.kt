/*
 * Reducer that clears the error flag and resets the mail toggle and the email field to the values
 * held in viewModel.cachedPersonalAccount.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * When cachedPersonalAccount is null, the toggle falls back to true through the elvis operator and
 * the email becomes an empty string through orEmpty. The rest of the screen state is left as it
 * was.
 */
internal class ReceiptReceiptsSettingsScreenViewModelRemoveErrorStateClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    // Restores the email settings from the cached account, defaulting to receiving receipts by mail
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
            receiveReceiptByMail = viewModel.cachedPersonalAccount?.receiveReceiptByMail ?: true,
            receiptsEmail = viewModel.cachedPersonalAccount?.receiptsEmail.orEmpty(),
            isError = false
        )
    )
}
