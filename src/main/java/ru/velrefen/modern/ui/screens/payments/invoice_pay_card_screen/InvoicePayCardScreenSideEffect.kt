/*
 * Sealed set of one-shot events for the invoice card-payment screen, so a when over them can cover
 * every case.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

sealed interface InvoicePayCardScreenSideEffect {
    data object BackPressed : InvoicePayCardScreenSideEffect
    data class OpenPdfViewerScreen(val documentUrl: String, val documentName: String) :
        InvoicePayCardScreenSideEffect

    /**
     * This is not a data class, so two events with equal fields still compare unequal.
     */
    class OpenInvoicePaymentWidget(
        val paymentInfo: PaymentInfo,
        val invoice: Invoice,
        val configurationItemId: Long,
    ) : InvoicePayCardScreenSideEffect

    /**
     * This has the same three fields as OpenInvoicePaymentWidget; only the event type picks the
     * destination.
     */
    class NavigateToPayScreen(
        val paymentInfo: PaymentInfo,
        val invoice: Invoice,
        val configurationItemId: Long,
    ) :
        InvoicePayCardScreenSideEffect
}
