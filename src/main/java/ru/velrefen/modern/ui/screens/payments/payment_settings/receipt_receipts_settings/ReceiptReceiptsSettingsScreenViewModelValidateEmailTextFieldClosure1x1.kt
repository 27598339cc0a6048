/*
 * Reducer that sets the fragment's isError flag to the opposite of viewModel.isEmailValid for the
 * email given at construction. A valid email clears the error, and an invalid one sets it.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReceiptReceiptsSettingsScreenViewModelValidateEmailTextFieldClosure1x1(
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel,
    private val email: String?
) : (SimpleContext<ReceiptReceiptsSettingsScreenState>) -> ReceiptReceiptsSettingsScreenState {
    override fun invoke(context: SimpleContext<ReceiptReceiptsSettingsScreenState>): ReceiptReceiptsSettingsScreenState = context.state.copy(
        receiptsSettingsFragmentState = context.state.receiptsSettingsFragmentState.copy(
            isError = !viewModel.isEmailValid(email)
        )
    )
}
