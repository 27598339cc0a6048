/*
 * Suspend lambda for an Orbit intent that sends one side effect telling the screen to open the
 * auto-payment settings screen. It carries the configuration item id, payment info and check
 * result it was built with, and it leaves the state alone.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PayScreenViewModelOnPaymentResultClosure3(
    private val configurationItemId: Long,
    private val paymentInfo: PaymentInfo,
    private val checkPaymentResult: Int
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {
    override suspend fun invoke(operatorSyntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // The screen gets this as a side effect, not as state, so it fires once and no reduce
        // runs.
        operatorSyntax.postSideEffect(
            PayScreenSideEffect.NavigateToAutoPaymentSettingsScreen(
                configurationItemId = configurationItemId,
                paymentInfo = paymentInfo,
                checkPaymentResult = checkPaymentResult
            )
        )
    }
}
