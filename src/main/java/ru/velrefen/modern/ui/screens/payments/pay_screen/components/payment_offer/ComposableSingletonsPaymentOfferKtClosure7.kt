/*
 * A composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure7 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both the fourth and fifth arguments are empty strings and the last is false.
        PaymentOfferTextLoaded(
            "https://www.google1.com",
            true,
            true,
            "",
            "",
            { url: String -> println("Clicked url: $url") },
            false
        )
    }
}
