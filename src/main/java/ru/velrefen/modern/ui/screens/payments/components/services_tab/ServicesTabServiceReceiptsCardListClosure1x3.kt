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
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexed access, unlike peek, tells the pager this position was reached and can start
        // loading the next page. The result is null for a placeholder.
        val invoice = invoiceList[index]
        val statusStr = invoice?.statusStr ?: ""
        // Receipts awaiting payment are shown with a negative sum
        val sum = if (invoice?.statusStr == stringResource(R.string.title_payment_state_key_payment_waiting))
            invoice?.sum?.times(-1) ?: 0.0
        else invoice?.sum ?: 0.0
        // A placeholder invoice renders as a card with empty text and a zero sum, not as a missing
        // row.
        val itemLocation = invoice?.itemLocation ?: ""
        val label = invoice?.label ?: ""
        val billNumber = invoice?.billNumber ?: ""
        val periodDateTimeStr = invoice?.periodDateTimeStr ?: ""
        ServiceReceiptCard(
            itemLocation = itemLocation,
            title = label,
            subTitle = billNumber,
            dateTime = periodDateTimeStr,
            statusStr = statusStr,
            statusColor = invoice?.statusComposeColor
                ?: VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            sum = sum,
            onClick = {
                invoice?.let {
                    // Clicks on a placeholder send no event. serviceId is null when the invoice
                    // has no payment ticket basis.
                    onEvent(
                        PaymentsScreenEvent.OnServiceReceiptsCardClick(
                            invoice = it,
                            serviceId = it.paymentTicketBasis?.configurationItemId
                        )
                    )
                }
            },
            onClickReceipt = {
                invoice?.attachment?.let {
                    // A receipt without an attachment sends no event when its receipt button is
                    // clicked.
                    onEvent(
                        PaymentsScreenEvent.OnServiceReceiptReceiptButtonClick(
                            filename = it.fileName,
                            url = it.url
                        )
                    )
                }
            },
            onClickPay = {
                invoice?.let {
                    onEvent(
                        PaymentsScreenEvent.OnServiceReceiptPayButtonClick(
                            invoice = it,
                            serviceId = it.paymentTicketBasis?.configurationItemId
                        )
                    )
                }
            },
        )
    }
}
