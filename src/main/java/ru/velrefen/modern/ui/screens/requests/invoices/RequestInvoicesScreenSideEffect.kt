/*
 * One-off outcomes for the screen's host, kept apart from the parcelable state: leaving, opening
 * payment, or showing a PDF.
 */
package ru.velrefen.modern.ui.screens.requests.invoices

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

sealed interface RequestInvoicesScreenSideEffect {

    data object BackPressed : RequestInvoicesScreenSideEffect

    /**
     * Not a data class, so two instances compare by identity.
     */
    class NavigateToPayScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long,
        val invoice: Invoice
    ) : RequestInvoicesScreenSideEffect

    data class OpenPdfViewerScreenSideEffect(
        val documentUrl: String,
        val documentName: String
    ) : RequestInvoicesScreenSideEffect
}
