/*
 * Lists the user actions the receipt settings screen can report: save and back, choosing email or
 * mail delivery, resending the link, typing and validating the email, and clearing errors.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

sealed interface ReceiptReceiptsSettingsScreenEvent {
    data object OnSaveButtonClicked : ReceiptReceiptsSettingsScreenEvent
    data object OnBackPressed : ReceiptReceiptsSettingsScreenEvent
    data object OnReceiveByEmailClicked : ReceiptReceiptsSettingsScreenEvent
    data object OnReceiveByMailClicked : ReceiptReceiptsSettingsScreenEvent

    data object OnRepeatLinkSendingClick : ReceiptReceiptsSettingsScreenEvent

    data object RemoveErrorState : ReceiptReceiptsSettingsScreenEvent

    /**
     * The only event that carries data, the text now in the email field; as a plain class it
     * compares by identity, not by that text.
     */
    class OnInputNewEmailValue(val newValue: String) : ReceiptReceiptsSettingsScreenEvent

    data object OnHideErrorDialog : ReceiptReceiptsSettingsScreenEvent
    data object ValidateEmailTextField : ReceiptReceiptsSettingsScreenEvent
}
