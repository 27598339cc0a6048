/*
 * Closed set of side effects for the payment info screen: a back press, opening the pay screen
 * with payment info and a nullable configuration item id, or opening a tariff description by id.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import ru.velrefen.domain.model.PaymentInfo

sealed interface PaymentInfoScreenSideEffect {
    data object BackPressed : PaymentInfoScreenSideEffect
    class NavigateToPayScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long?,
    ) : PaymentInfoScreenSideEffect
    class NavigateToTariffDescriptionScreen(val tariffId: Long) : PaymentInfoScreenSideEffect
}
