/*
 * Suspend block that changes no state. It only posts a side effect asking the screen to open the
 * bulk utilities payment widget with the captured payment info.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.model.PaymentInfo

internal class PayScreenViewModelShowBulkUtilitiesPaymentWidgetClosure(
    private val paymentInfo: PaymentInfo
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.postSideEffect(
            PayScreenSideEffect.OpenBulkUtilitiesPaymentWidget(paymentInfo = paymentInfo)
        )
    }
}
