/*
 * Actions the invoices screen reports through onEvent; its back icon and error-dialog dismissal
 * send the two argument-free objects.
 */
package ru.velrefen.modern.ui.screens.requests.invoices

import ru.velrefen.domain.models_old.Invoice

sealed class RequestInvoicesScreenEvent {
    object OnBackPressed : RequestInvoicesScreenEvent()
    object OnHideErrorDialog : RequestInvoicesScreenEvent()
    /**
     * The name comes before the URL here, the reverse of OpenPdfViewerScreenSideEffect's order.
     */
    class OnReceiptButtonClick(
        val fileName: String,
        val fileUrl: String
    ) : RequestInvoicesScreenEvent()

    class OnPayButtonClick(val invoice: Invoice) : RequestInvoicesScreenEvent()
}
