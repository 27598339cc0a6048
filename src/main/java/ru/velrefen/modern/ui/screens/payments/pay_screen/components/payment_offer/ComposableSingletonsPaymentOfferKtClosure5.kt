/*
 * A composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure5 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Matches ComposableSingletonsPaymentOfferKtClosure except the fourth argument, which is
        // an empty string here.
        PaymentOfferTextLoaded(
            "https://www.google1.com",
            true,
            true,
            "",
            "https://www.google3.com",
            { url: String -> println("Clicked url: $url") },
            true
        )
    }
}
