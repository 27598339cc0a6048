/*
 * Loads a request's invoices page by page for Paging 3. load maps each response body to a page
 * info with toPageInfoInvoice, drops null entries and only moves forward. getRefreshKey picks the
 * page to reload around the anchor.
 */
package ru.velrefen.data.repository.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.data.mappers.clientmobileappbilling.toPageInfoInvoice
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.Invoice

/**
 * Pages the invoices of one request; the key is a page index starting at 0.
 */
class RequestInvoicesPagingDataSource(
    private val requestId: Long,
    private val pageSize: Int,
    private val apiService: APIMethods
) : PagingSource<Int, Invoice>() {

    /**
     * prevKey is always null here, so the key is nextKey - 1; for example, 4 gives 3. With no
     * anchor position, or a last page with no nextKey, the key is null and loading restarts at
     * page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Invoice>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Invoice> {
        return try {
            val page = params.key ?: 0
            // pageSize comes from the constructor and is sent whatever params.loadSize says. A
            // null body gives a null pageInfo, which below becomes an empty last page.
            val pageInfo = apiService.getRequestInvoices(requestId, page, pageSize).body()?.toPageInfoInvoice()
            // filterNotNull drops null invoices, so a page can hold fewer than pageSize items.
            val data = pageInfo?.results?.filterNotNull() ?: emptyList()
            LoadResult.Page(data = data, prevKey = null, nextKey = if (pageInfo?.isHasMore == true) page + 1 else null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
