/*
 * Tab-index callback that accepts an index and does nothing with it.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

internal object PaymentInfoScreenTabsFragmentClosure1x1 : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
