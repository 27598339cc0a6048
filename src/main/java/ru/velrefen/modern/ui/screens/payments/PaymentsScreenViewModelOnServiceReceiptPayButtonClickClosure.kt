/*
 * Starts payment of a specific service receipt by posting a pay-screen side effect that carries
 * the payment info, the optional configuration item id and the invoice being paid.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

internal class PaymentsScreenViewModelOnServiceReceiptPayButtonClickClosure(
    private val paymentInfo: PaymentInfo,
    private val configurationItemId: Long?,
    private val invoice: Invoice,
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>,
    ) {
        // This is the same side effect type as the plain pay click, but with invoice filled in, so
        // the pay screen receives the exact invoice. configurationItemId may still be null here.
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToPayScreen(
                paymentInfo = paymentInfo,
                configurationItemId = configurationItemId,
                invoice = invoice,
            )
        )
    }

}
