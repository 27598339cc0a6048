/*
 * Reports a successful payment by posting PaymentHasSuccessResult as a one-off side effect, so the
 * screen state stays unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PayScreenViewModelOnPaymentResultClosure :
    suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        syntax.postSideEffect(PayScreenSideEffect.PaymentHasSuccessResult)
    }
}
