/*
 * Serves invoice data from the remote API: getBillings builds a paged stream with Pager over
 * InvoicesDataSource, and each suspend method passes one API call to fetchData with a lambda that
 * maps the response into the domain result.
 */
package ru.velrefen.data.repository.invoices

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.mappers.clientmobileappbilling.toPageInfoInvoice
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.repository.invoices.data_source.InvoicesDataSource
import ru.velrefen.domain.model.BillingCount
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.repository.invoices.InvoicesRepository

/**
 * Page size for each load of the paged invoice stream, ten invoices per page.
 */
private const val VISIBLE_BILLS_COUNT = 10

/**
 * Реализация репозитория счетов
 */
class InvoicesRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), InvoicesRepository {

    /**
     * The factory builds a fresh InvoicesDataSource each time the Pager asks for one, always with
     * the same filter list captured here.
     */
    override fun getBillings(invoiceFilter: List<String>): Flow<PagingData<Invoice>> = Pager(
        config = PagingConfig(pageSize = VISIBLE_BILLS_COUNT),
        pagingSourceFactory = { InvoicesDataSource(apiService, invoiceFilter) }
    ).flow

    override suspend fun getBillingTicket(requestId: Long): ResponseResult<PageInfo<Invoice>> {
        return fetchData(remoteDataCall = { apiService.getBillingTicket(requestId) }) {
            it.toPageInfoInvoice()
        }
    }

    override suspend fun getBillingCount(filter: List<String>): ResponseResult<BillingCount> {
        return fetchData(remoteDataCall = { apiService.getBillingCount(filter) }) {
            // A null count from the response becomes a count of zero.
            BillingCount(it.count ?: 0L)
        }
    }

    override suspend fun getBillingInfo(id: Long): ResponseResult<Invoice> {
        // The response already has the domain Invoice type, so the mapper returns it unchanged.
        return fetchData(remoteDataCall = { apiService.getBilling(id) }) { it }
    }

    override suspend fun getPaymentWaitingCount(): ResponseResult<Int> {
        return fetchData(remoteDataCall = { apiService.getPaymentWaitingCount() }) { it.count }
    }

    /**
     * The result holds the invoice exactly as the reject call returns it.
     */
    override suspend fun reject(invoiceId: Long): ResponseResult<Invoice> {
        return fetchData(remoteDataCall = { apiService.rejectInvoice(invoiceId) }) { it }
    }
}
