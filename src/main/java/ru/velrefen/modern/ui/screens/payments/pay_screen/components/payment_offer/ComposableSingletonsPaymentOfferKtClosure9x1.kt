/*
 * Callback that prints the given url to standard output after a fixed label.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_offer

internal object ComposableSingletonsPaymentOfferKtClosure9x1 : (String) -> Unit {
    override fun invoke(url: String) {
        println("Clicked url: $url")
    }
}
