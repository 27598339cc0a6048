/*
 * Opens the single utilities payment widget by posting a side effect; state is left untouched.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.model.PaymentInfo

internal suspend fun SimpleSyntax<PayScreenState, PayScreenSideEffect>.showSingleUtilitiesPaymentWidget(
    paymentInfo: PaymentInfo,
    configurationItemId: Long,
) {
    // Both arguments pass through unchanged to the effect's consumer.
    postSideEffect(PayScreenSideEffect.OpenSingleUtilitiesPaymentWidget(
        paymentInfo = paymentInfo,
        configurationItemId = configurationItemId
    ))
}
