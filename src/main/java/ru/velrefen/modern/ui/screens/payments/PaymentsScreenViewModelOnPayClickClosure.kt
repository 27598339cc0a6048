/*
 * Wraps the chosen payment and its optional configuration item id into a pay-screen navigation
 * side effect. The side effect is posted once each time the block is run.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentsScreenViewModelOnPayClickClosure(
    private val paymentInfo: PaymentInfo,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        // Unlike the info-button block, this one does not filter out a null configurationItemId.
        // The value reaches NavigateToPayScreen as it is.
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPayScreen(
                paymentInfo = paymentInfo,
                configurationItemId = configurationItemId,
            )
        )
    }

}
