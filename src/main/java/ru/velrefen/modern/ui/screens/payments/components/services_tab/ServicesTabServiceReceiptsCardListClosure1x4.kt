/*
 * Renders the footer item of the paged invoice list. It shows one ServiceReceiptCardLoading
 * placeholder while the next page is being appended. When the append state is Error or NotLoading,
 * the item draws nothing.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.modern.ui.screens.payments.components.services_tab.components.ServiceReceiptCardLoading

internal class ServicesTabServiceReceiptsCardListClosure1x4(
    private val invoiceList: LazyPagingItems<Invoice>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only the append state is read, so refresh and prepend loading never show this
        // placeholder. Once the page arrives and the state moves from Loading to NotLoading, the
        // placeholder disappears on recomposition.
        when (invoiceList.loadState.append) {
            is LoadState.Error -> {}
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> ServiceReceiptCardLoading(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }
}
