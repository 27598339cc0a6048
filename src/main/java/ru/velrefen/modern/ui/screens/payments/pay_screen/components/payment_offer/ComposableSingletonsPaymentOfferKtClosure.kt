/*
 * Supplies a composable with no parameters that draws PaymentOfferTextLoaded with fixed arguments;
 * its click callback only prints the clicked url to standard output.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentOfferKtClosure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentOfferTextLoaded(
            "https://www.google1.com",
            true,
            true,
            "https://www.google2.com",
            "https://www.google3.com",
            { url: String -> println("Clicked url: $url") },
            true
        )
    }
}
