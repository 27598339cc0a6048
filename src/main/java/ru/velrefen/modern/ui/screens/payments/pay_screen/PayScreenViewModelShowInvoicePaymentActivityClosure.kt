/*
 * Suspend block that leaves the state untouched. It posts a side effect to open the invoice
 * payment widget with the captured payment info and invoice.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

internal class PayScreenViewModelShowInvoicePaymentActivityClosure(
    private val paymentInfo: PaymentInfo,
    private val invoice: Invoice,
    private val configurationItemId: Long?
) : suspend (SimpleSyntax<PayScreenState, PayScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PayScreenState, PayScreenSideEffect>) {
        // A null configuration item id is passed on as 0L, so the side effect always receives a
        // number.
        syntax.postSideEffect(
            PayScreenSideEffect.OpenInvoicePaymentWidget(
                paymentInfo = paymentInfo,
                invoice = invoice,
                configurationItemId = configurationItemId ?: 0L
            )
        )
    }
}
