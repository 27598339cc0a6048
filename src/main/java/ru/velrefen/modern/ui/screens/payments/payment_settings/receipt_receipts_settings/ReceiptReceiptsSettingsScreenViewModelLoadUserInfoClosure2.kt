/*
 * Ends loading of the receipt settings in one reduce: it turns off isLoading, writes the by-mail
 * flag and e-mail, and sets the save button to the view model's loadedButtonState. The flag and
 * pending e-mail come from the constructor, while the shown e-mail and button state are read from
 * the view model when the block runs.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReceiptReceiptsSettingsScreenViewModelLoadUserInfoClosure2(
    private val areReceiptsReceivedByMail: Boolean,
    private val viewModel: ReceiptReceiptsSettingsScreenViewModel,
    private val newNotConfirmedReceiptsEmail: String?,
) : suspend (SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) {
        // Example: flag false with a pending e-mail shows the approval alert, while flag true or a
        // null or empty pending e-mail hides it.
        syntax.reduce {
            state.copy(
                receiptsSettingsFragmentState = state.receiptsSettingsFragmentState.copy(
                    isLoading = false,
                    receiveReceiptByMail = areReceiptsReceivedByMail,
                    receiptsEmail = viewModel.cachedNewEmail,
                    // A pending e-mail only matters when receipts go by e-mail
                    isEmailApproveAlertShown = !areReceiptsReceivedByMail && !newNotConfirmedReceiptsEmail.isNullOrEmpty(),
                ),
                saveButtonState = viewModel.loadedButtonState,
            )
        }
    }
}
