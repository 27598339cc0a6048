/*
 * Contract for invoices: counts by filter strings, a paged Flow of invoices, lookup by id,
 * rejection, and a page of invoices for a request id.
 */
package ru.velrefen.domain.repository.invoices

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.BillingCount
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.PageInfo

interface InvoicesRepository {
    suspend fun getBillingCount(filter: List<String>): ResponseResult<BillingCount>
    /**
     * Not a suspend call. Pages arrive as PagingData through the returned Flow, filtered by the
     * same kind of string list as getBillingCount.
     */
    fun getBillings(invoiceFilter: List<String>): Flow<PagingData<Invoice>>
    suspend fun getPaymentWaitingCount(): ResponseResult<Int>
    suspend fun getBillingInfo(id: Long): ResponseResult<Invoice>
    suspend fun reject(invoiceId: Long): ResponseResult<Invoice>
    suspend fun getBillingTicket(requestId: Long): ResponseResult<PageInfo<Invoice>>
}
