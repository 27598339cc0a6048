/*
 * Feeds payments to the Paging library, one network page per load, keyed by zero-based page number
 * and filtered by account and service types. Paging stops when the response lacks a more-results
 * flag, and pages never link backward.
 */
package ru.velrefen.data.repository.payments

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.Payment

class PaymentsDataSource(
    private val pageSize: Int,
    private val personalAccountId: Long,
    private val serviceTypes: List<String>,
    private val apiService: APIMethods,
) : PagingSource<Int, Payment>() {
    override fun getRefreshKey(state: PagingState<Int, Payment>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Either neighbour key recovers the anchor page's own number; for example, prevKey 2 gives
        // 3 and nextKey 4 gives 3.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Payment> {
        return try {
            // The first load has no key, so it starts at page 0.
            val page = params.key ?: 0
            val response = apiService.getUtilitiesAndTicketsPayments(
                personalAccountId,
                page,
                pageSize,
                serviceTypes
            )
            var data = listOf<Payment>()
            var nextKey: Int? = null

            if (response != null) {
                // A missing body or missing results give an empty page rather than an error, and
                // null entries are dropped.
                data = response.body()?.results?.filterNotNull() ?: listOf()
                if (response.body()?.isHasMore == true) {
                    nextKey = page + 1
                }
            }

            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // Request or parsing failures reach the pager as an error result instead of being
            // thrown.
            return LoadResult.Error(e)
        }
    }
}
