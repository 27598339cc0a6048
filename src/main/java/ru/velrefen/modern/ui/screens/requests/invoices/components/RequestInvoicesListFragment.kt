/*
 * Renders a paged list of invoices by choosing a view from the pager's refresh state: an error
 * placeholder with retry, a loading card, an empty view, or the loaded list. The loaded list draws
 * one card per available item, followed by a footer driven by the append state. Events from the
 * cards go straight to the caller's onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.invoices.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.components.placeholders.ErrorStatePlaceholder
import ru.velrefen.modern.ui.screens.payments.components.services_tab.components.ServiceReceiptCardLoading
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenEvent

@Composable
internal fun RequestInvoicesListFragment(
    list: LazyPagingItems<Invoice>,
    onEvent: (RequestInvoicesScreenEvent) -> Unit,
) {
    // Only the refresh state picks the branch here, so loading later pages never replaces the list
    // already shown.
    when (list.loadState.refresh) {
        is LoadState.Error -> {
            // list::retry asks the pager to repeat the failed load.
            ErrorStatePlaceholder(onRetry = list::retry)
        }

        is LoadState.Loading -> {
            ServiceReceiptCardLoading(Modifier.fillMaxWidth())
        }

        is LoadState.NotLoading -> {
            // itemSnapshotList holds only the items loaded so far, so a finished refresh with no
            // items shows the empty view.
            if (list.itemSnapshotList.isEmpty()) RequestInvoicesListFragmentEmpty()
            else RequestInvoicesListFragmentLoaded(list = list, onEvent = onEvent)
        }
    }
}

@Composable
fun RequestInvoicesListFragmentEmpty() {

}

@Composable
fun RequestInvoicesListFragmentLoaded(
    list: LazyPagingItems<Invoice>,
    onEvent: (RequestInvoicesScreenEvent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Indexing the paging items calls get(), so rendering near the end asks the pager to
        // load further pages.
        items(count = list.itemCount) { index ->
            list[index]?.let { item ->
                InvoiceCardFragment(
                    invoice = item,
                    isSubscribedToNotifications = false,
                    onEvent = onEvent
                )
            }
        }
        // This footer item is always added after the cards; it shows a loading card while the next
        // page loads or after its load fails, and nothing once appending is idle.
        item {
            when (list.loadState.append) {
                is LoadState.Error -> {
                    // An append error shows the same card as Loading and offers no retry control.
                    ServiceReceiptCardLoading(Modifier.fillMaxWidth().padding(top = 16.dp))
                }

                LoadState.Loading -> {
                    ServiceReceiptCardLoading(Modifier.fillMaxWidth().padding(top = 16.dp))
                }

                is LoadState.NotLoading -> {
                }
            }
        }
    }
}
