/*
 * Renders one row of the paged invoice list as a ServiceReceiptCard. The invoice at the given
 * index can be null while its page is not loaded, so every field falls back to an empty string,
 * 0.0 or a default palette color. The card's three callbacks send PaymentsScreenEvent values to
 * onEvent only when an invoice is present. The receipt button also needs an attachment.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.R
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenEvent
import ru.velrefen.modern.ui.screens.payments.components.services_tab.components.ServiceReceiptCard
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal class ServicesTabServiceReceiptsCardListClosure1x3(
    private val invoiceList: LazyPagingItems<Invoice>,
    private val onEvent: (PaymentsScreenEvent) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing with get, unlike peek, tells the paging library this position was accessed,
        // which can trigger loading of further pages. A null here means the item is still a
        // placeholder.
        val invoice = invoiceList[index]
        val statusStr = invoice?.getStatusStr() ?: ""
        // Receipts awaiting payment are shown with a negative sum
        val sum = if (invoice?.getStatusStr() == stringResource(R.string.title_payment_state_key_payment_waiting))
            // The status is compared with a localized string resource, so the match depends on the
            // current locale. For example, a waiting invoice with sum 150.0 shows -150.0, and any
            // other status shows 150.0. A null invoice never matches, because its status is null,
            // and it shows 0.0.
            invoice?.sum?.times(-1) ?: 0.0
        else invoice?.sum ?: 0.0
        val itemLocation = invoice?.itemLocation ?: ""
        val label = invoice?.getLabel() ?: ""
        val billNumber = invoice?.getBillNumber() ?: ""
        val periodDateTimeStr = invoice?.getPeriodDateTimeStr() ?: ""
        // The status color falls back to basicOnBgPrimary when the invoice is null or
        // getStatusComposeColor returns null.
        ServiceReceiptCard(
            address = itemLocation,
            serviceTitle = label,
            billNumber = billNumber,
            creationDate = periodDateTimeStr,
            status = statusStr,
            statusColor = invoice?.getStatusComposeColor()
                ?: VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            balance = sum,
            onCardClick = {
                invoice?.let {
                    // The configurationItemId comes from paymentTicketBasis and is null whenever
                    // that basis is missing. The event is still sent in that case.
                    onEvent(
                        PaymentsScreenEvent.OnServiceReceiptsCardClick(
                            invoice = it,
                            configurationItemId = it.paymentTicketBasis?.configurationItemId
                        )
                    )
                }
            },
            onReceiptButtonClick = {
                invoice?.getAttachment()?.let {
                    // If the invoice has no attachment, this click sends nothing.
                    onEvent(
                        PaymentsScreenEvent.OnServiceReceiptReceiptButtonClick(
                            fileName = it.fileName,
                            fileUrl = it.url
                        )
                    )
                }
            },
            onPayButtonClick = {
                invoice?.let {
                    // Same payload as the card click, but sent as a pay event so the screen can
                    // start payment instead of opening details.
                    onEvent(
                        PaymentsScreenEvent.OnServiceReceiptPayButtonClick(
                            invoice = it,
                            configurationItemId = it.paymentTicketBasis?.configurationItemId
                        )
                    )
                }
            },
        )
    }
}
