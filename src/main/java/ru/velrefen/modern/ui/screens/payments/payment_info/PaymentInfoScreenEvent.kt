/*
 * Closed set of user actions the payment screen reports; because the interface is sealed, a when
 * over these events can be exhaustive.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

sealed interface PaymentInfoScreenEvent {
    class OnTariffClicked(val tariffId: Long) : PaymentInfoScreenEvent
    data object OnBackPressed : PaymentInfoScreenEvent
    data object OnHideErrorDialog : PaymentInfoScreenEvent
    data object OnPayClicked : PaymentInfoScreenEvent

    /**
     * Payment type and sum arrive as unparsed strings.
     */
    class OnRepeatClick(
        val paymentType: String,
        val sum: String,
    ) : PaymentInfoScreenEvent
}
