/*
 * Holds one composable lambda that draws the receipt settings screen with a fixed, already-loaded
 * state and an event handler that ignores every event.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import androidx.compose.runtime.Composable
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components.ReceiptReceiptsSettingsFragmentState

object ComposableSingletonsReceiptReceiptsSettingsScreenKt {
    /**
     * The sample state has loading finished, mail delivery on, the email approval alert hidden,
     * and the save button loaded with the save string resource as its label.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        val screenState = ReceiptReceiptsSettingsScreenState(
            receiptsSettingsFragmentState = ReceiptReceiptsSettingsFragmentState(
                isLoading = false,
                receiveReceiptByMail = true,
                receiptsEmail = "receipts@mail.example",
                isEmailApproveAlertShown = false,
            ),
            saveButtonState = ButtonState.Loaded(
                text = UiText.StringResource(R.string.save)
            ),
        )

        ReceiptReceiptsSettingsScreen(screenState, {})
    }
}
