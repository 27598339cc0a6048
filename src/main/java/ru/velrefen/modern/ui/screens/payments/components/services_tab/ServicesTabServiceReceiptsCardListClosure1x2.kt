package ru.velrefen.modern.ui.screens.payments.components.services_tab

import androidx.paging.compose.LazyPagingItems

import ru.velrefen.domain.models_old.Invoice

internal class ServicesTabServiceReceiptsCardListClosure1x2(
    private val invoiceList: LazyPagingItems<Invoice>
) : (Int) -> Any {
    // Item key: the invoice id once loaded, otherwise the index
    override fun invoke(index: Int): Any {
        // peek reads the item without triggering a page load. A slot that is not loaded yet falls
        // back to its index as the key.
        return invoiceList.peek(index)?.id ?: index
    }
}
