/*
 * The closed set of user actions the auto-payment settings screen can report; only the offer click
 * carries data.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

sealed interface AutoPaymentSettingsScreenEvent {
    data object OnBackPressed : AutoPaymentSettingsScreenEvent

    /**
     * title is the display text sent with the click, such as the resolved offer label.
     */
    data class OnOfferClicked(val title: String) : AutoPaymentSettingsScreenEvent

    data object OnContinueButtonClick : AutoPaymentSettingsScreenEvent

    data object OnAutoPaymentDialogOkButtonClicked : AutoPaymentSettingsScreenEvent

    data object OnAutoPaymentDialogCancelButtonClicked : AutoPaymentSettingsScreenEvent

    data object OnInfoDialogOkClicked : AutoPaymentSettingsScreenEvent

    data object OnHideErrorDialog : AutoPaymentSettingsScreenEvent
}
