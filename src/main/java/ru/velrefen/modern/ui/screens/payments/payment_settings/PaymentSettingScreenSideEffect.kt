/*
 * Declares the one-off actions the payment settings screen asks its host to perform: two
 * navigation targets and leaving.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import ru.velrefen.domain.model.PaymentInfo

sealed interface PaymentSettingScreenSideEffect {
    /**
     * Carries both the item id and the PaymentInfo, unlike the receipts target.
     */
    data class NavigateToAutoPaymentSettingScreen(
        val configurationItemId: Long,
        val paymentInfo: PaymentInfo,
    ) : PaymentSettingScreenSideEffect

    data class NavigateToReceiptsSettingsScreen(
        val configurationItemId: Long,
    ) : PaymentSettingScreenSideEffect

    /**
     * Has no payload, so one shared instance serves every back request.
     */
    data object BackPressed : PaymentSettingScreenSideEffect
}
