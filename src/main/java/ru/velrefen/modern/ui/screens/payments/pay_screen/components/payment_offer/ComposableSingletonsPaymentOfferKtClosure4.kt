/*
 * A composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure4 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unlike ComposableSingletonsPaymentOfferKtClosure, the first argument is an empty string
        // and the last is false.
        PaymentOfferTextLoaded(
            "",
            true,
            true,
            "https://www.google2.com",
            "https://www.google3.com",
            { url: String -> println("Clicked url: $url") },
            false
        )
    }
}
