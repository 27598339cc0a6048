/*
 * A composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure6 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unlike ComposableSingletonsPaymentOfferKtClosure, the fifth argument is an empty string
        // and the last is false.
        PaymentOfferTextLoaded(
            "https://www.google1.com",
            true,
            true,
            "https://www.google2.com",
            "",
            { url: String -> println("Clicked url: $url") },
            false
        )
    }
}
