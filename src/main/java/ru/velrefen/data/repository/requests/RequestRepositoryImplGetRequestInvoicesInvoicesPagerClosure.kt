/*
 * Paging factory for one request's invoices. Each call builds a fresh
 * RequestInvoicesPagingDataSource for requestId with 10 and the repository's apiService, since
 * Paging needs a new source after invalidation.
 */
package ru.velrefen.data.repository.requests

import androidx.paging.PagingSource
import ru.velrefen.domain.models_old.Invoice

internal class RequestRepositoryImplGetRequestInvoicesInvoicesPagerClosure(
    private val requestId: Long,
    private val repository: RequestRepositoryImpl
) : () -> PagingSource<Int, Invoice> {
    override fun invoke(): PagingSource<Int, Invoice> {
        return RequestInvoicesPagingDataSource(requestId, 10, repository.apiService)
    }
}
