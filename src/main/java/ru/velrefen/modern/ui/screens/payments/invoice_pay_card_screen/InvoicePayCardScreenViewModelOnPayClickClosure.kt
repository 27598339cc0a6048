/*
 * An intent block for the pay action that emits one navigation side effect carrying the payment
 * info, invoice and configuration item id captured at construction.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

internal class InvoicePayCardScreenViewModelOnPayClickClosure(
    private val paymentInfo: PaymentInfo,
    private val invoice: Invoice,
    private val configurationItemId: Long
) : suspend (SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<InvoicePayCardScreenState, InvoicePayCardScreenSideEffect>) {
        // State is not reduced here, so the screen keeps its current content while the side effect
        // collector performs the navigation.
        syntax.postSideEffect(
            InvoicePayCardScreenSideEffect.NavigateToPayScreen(
                paymentInfo = paymentInfo,
                invoice = invoice,
                configurationItemId = configurationItemId,
            )
        )
    }
}
