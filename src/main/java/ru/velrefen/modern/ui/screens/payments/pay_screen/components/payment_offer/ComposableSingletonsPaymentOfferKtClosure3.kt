/*
 * A composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Matches ComposableSingletonsPaymentOfferKtClosure except the second argument, which is
        // false here.
        PaymentOfferTextLoaded(
            "https://www.google1.com",
            false,
            true,
            "https://www.google2.com",
            "https://www.google3.com",
            { url: String -> println("Clicked url: $url") },
            true
        )
    }
}
