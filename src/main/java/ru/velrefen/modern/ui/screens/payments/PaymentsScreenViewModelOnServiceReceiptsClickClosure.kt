/*
 * Posts one navigation side effect to the invoice pay-card screen, built from the invoice's id,
 * the payment info and the configuration item id. It leaves the screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

internal class PaymentsScreenViewModelOnServiceReceiptsClickClosure(
    private val invoice: Invoice,
    private val paymentInfo: PaymentInfo,
    private val configurationItemId: Long?
) : suspend (SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PaymentsScreenState, PaymentsScreenSideEffect>) {
        // The configuration item id is passed on even when it is null, and only the invoice's id
        // travels with the event, not the whole invoice.
        syntax.postSideEffect(
            PaymentsScreenSideEffect.NavigateToInvoicePayCard(
                invoice.id,
                paymentInfo,
                configurationItemId
            )
        )
    }
}
