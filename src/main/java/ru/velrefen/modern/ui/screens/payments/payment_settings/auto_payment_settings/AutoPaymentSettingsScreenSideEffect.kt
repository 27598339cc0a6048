/*
 * The closed set of one-off actions the auto-payment settings screen asks its host to perform: go
 * back, open a link, or open payment.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment

sealed interface AutoPaymentSettingsScreenSideEffect {
    data object BackPressed : AutoPaymentSettingsScreenSideEffect

    /**
     * OpenUrl and NavigateToPayScreen are plain classes, so instances compare by identity, not by
     * field values.
     */
    class OpenUrl(val text: String, val url: String) : AutoPaymentSettingsScreenSideEffect

    class NavigateToPayScreen(
        val autoPayment: AutoPayment,
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long?
    ) : AutoPaymentSettingsScreenSideEffect
}
