/*
 * Builds a side effect that opens the receipts screen for a payment and its optional configuration
 * item id. It is posted once per run with no state change.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo

internal class PaymentsScreenViewModelOnReceiptsButtonClickClosure(
    private val paymentInfo: PaymentInfo,
    private val configurationItemId: Long?,
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        // No null check is made on configurationItemId, so a missing id is passed through to
        // NavigateToReceiptsScreen unchanged.
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToReceiptsScreen(
                paymentInfo = paymentInfo,
                configurationItemId = configurationItemId
            )
        )
    }
}
