/*
 * Stateless callable that returns the fixed value 2 on every call.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

internal object PaymentInfoScreenPaymentInfoScreenPagerStateClosure : () -> Int {
    override fun invoke(): Int {
        return 2
    }
}
