/*
 * Maps one invoice onto the shared service receipt card. The address, label, bill number, period,
 * status text and colour come from the invoice's getters, and clicks become
 * RequestInvoicesScreenEvent values passed to onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.invoices.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.screens.payments.components.services_tab.components.ServiceReceiptCard
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenEvent

/**
 * One invoice of the request: its card opens the receipt, its button pays it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InvoiceCardFragment(
    invoice: Invoice,
    isSubscribedToNotifications: Boolean,
    onEvent: (RequestInvoicesScreenEvent) -> Unit,
) {
    // Built once and used for both the card and its receipt button. The attachment is read only
    // when a click happens, and its file name and url travel in the event.
    val onReceiptClick = {
        val attachment = invoice.getAttachment()
        onEvent(RequestInvoicesScreenEvent.OnReceiptButtonClick(attachment.fileName, attachment.url))
    }
    // Waiting status is detected by comparing the displayed status text with the localized string.
    // A sum of 1500 on a waiting invoice shows as -1500, and any other status shows 1500.
    ServiceReceiptCard(
        modifier = Modifier.fillMaxWidth(),
        address = invoice.itemLocation.orEmpty(),
        serviceTitle = invoice.getLabel(),
        billNumber = invoice.getBillNumber(),
        creationDate = invoice.getPeriodDateTimeStr().orEmpty(),
        status = invoice.getStatusStr(),
        statusColor = invoice.getStatusComposeColor(),
        // invoices still awaiting payment are shown with a negative amount, which shows the pay button
        balance = invoice.sum.let { if (invoice.getStatusStr() == stringResource(R.string.title_payment_state_key_payment_waiting)) -it else it },
        onCardClick = onReceiptClick,
        onReceiptButtonClick = onReceiptClick,
        onPayButtonClick = { onEvent(RequestInvoicesScreenEvent.OnPayButtonClick(invoice)) },
    )
}
