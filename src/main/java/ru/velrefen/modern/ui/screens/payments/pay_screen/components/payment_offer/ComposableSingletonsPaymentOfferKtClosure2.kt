/*
 * A composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Matches ComposableSingletonsPaymentOfferKtClosure except the third and last arguments,
        // both false here.
        PaymentOfferTextLoaded(
            "https://www.google1.com",
            true,
            false,
            "https://www.google2.com",
            "https://www.google3.com",
            { url: String -> println("Clicked url: $url") },
            false
        )
    }
}
