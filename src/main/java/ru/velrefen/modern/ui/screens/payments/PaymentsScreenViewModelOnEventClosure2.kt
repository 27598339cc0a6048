/*
 * Turns a smart-bill click event into a navigation side effect that carries its payment info and
 * configuration item id. The side effect is posted once when the block runs, and state is left
 * untouched.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class PaymentsScreenViewModelOnEventClosure2(private val event: PaymentsScreenEvent) :
    suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToSmartBillScreen(
                paymentInfo = (event as PaymentsScreenEvent.OnSmartBillClick).paymentInfo,
                configurationItemId = event.configurationItemId,
            )
        )
    }
}
