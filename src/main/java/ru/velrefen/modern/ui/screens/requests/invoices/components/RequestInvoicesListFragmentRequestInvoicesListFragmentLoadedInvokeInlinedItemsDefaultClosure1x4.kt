/*
 * Renders one invoice row of a lazy list. The class is a composable function object: given an
 * index, it reads that entry as an Invoice and maps its fields onto a ServiceReceiptCard. The
 * card's button callbacks are closure objects that carry the invoice and the onEvent handler.
 */
package ru.velrefen.modern.ui.screens.requests.invoices.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.screens.payments.components.services_tab.components.ServiceReceiptCard

/**
 * Holds the whole list and reads entries by index only when invoke runs.
 */
class RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedInvokeInlinedItemsDefaultClosure1x4(
    val items: List<Any?>,
    val onEvent: (Any) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
@Composable
override fun invoke(scope: LazyItemScope, index: Int) {
    // Throws ClassCastException if the entry is not an Invoice, and the index must be within the
    // list's bounds.
    val item = items[index] as Invoice
    // Null location, bill number and period show as empty strings. The amount's sign depends on
    // statusStr exactly matching the resource string for the current configuration.
    ServiceReceiptCard(
        modifier = Modifier.fillMaxWidth(),
        title = item.itemLocation ?: "",
        subtitle = item.label,
        headerRightText = item.billNumber ?: "",
        subHeaderRightText = item.periodDateTimeStr ?: "",
        paymentStatusText = item.statusStr,
        paymentStatusColor = item.statusComposeColor,
        // invoices still awaiting payment are shown with a negative amount
        value = item.sum.let { if (item.statusStr == stringResource(id = R.string.title_payment_state_key_payment_waiting)) -it else it },
        onDownloadButtonClicked = RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedClosure1x1x1,
        onPaidButtonClicked = RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedClosure1x1x2(item, onEvent),
        onAutomaticPayButtonClicked = RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedClosure1x1x3(onEvent, item)
    )
}
}
