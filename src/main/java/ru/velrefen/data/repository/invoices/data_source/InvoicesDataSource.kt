/*
 * Pages through billing invoices for Paging. Each load asks the API for one page of ten, filtered
 * by the given status list, and maps the body to invoices. It offers the next page number while
 * the server reports more.
 */
package ru.velrefen.data.repository.invoices.data_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.data.mappers.clientmobileappbilling.toPageInfoInvoice
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.Invoice

/**
 * Number of items requested in every billing call.
 */
private const val DEFAULT_PAGE_SIZE = 10

class InvoicesDataSource(private val apiService: APIMethods, private val invoiceStatus: List<String>?) : PagingSource<Int, Invoice>() {

    override fun getRefreshKey(state: PagingState<Int, Invoice>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null here, so the key comes from nextKey minus one. A page loaded
            // at 3 has nextKey 4 and refreshes from 3. The last page has no nextKey, which gives
            // null and a refresh from page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Invoice> {
        return try {
            val nextPage = params.key ?: 0
            val responseBody = apiService.getBillings(invoiceStatus, nextPage, DEFAULT_PAGE_SIZE)
            // A missing body or mapping result leaves isHasMore false and data empty, so the list
            // ends with an empty page.
            val transformedResponse = responseBody.body()?.toPageInfoInvoice()
            val isHasMore = transformedResponse?.isHasMore ?: false
            // Null entries are dropped, so a page may hold fewer than ten invoices.
            val data = transformedResponse?.results?.filterNotNull() ?: emptyList()
            val isNextPage = isHasMore

            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (isNextPage) nextPage + 1 else null
            )
        } catch (exception: Throwable) {
            LoadResult.Error(exception)
        }
    }
}
