/*
 * Lists the user actions the payment settings screen reports through onEvent; none carry data.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

sealed interface PaymentSettingsScreenEvent {
    data object OnAutoPaymentClicked : PaymentSettingsScreenEvent
    data object OnReceiptReceiptsClicked : PaymentSettingsScreenEvent
    data object OnBackPressed : PaymentSettingsScreenEvent
    /**
     * Dismisses the error dialog.
     */
    data object OnCloseErrorDialog : PaymentSettingsScreenEvent
}
