/*
 * Loads pages of actual or completed requests for one selected item for Paging 3. load chooses the
 * endpoint from requestsType, converts the non-null results to Request, and moves the key forward
 * by one while the server reports more. getRefreshKey derives a key from the nearest loaded page
 * so a refresh resumes close to the last viewed position.
 */
package ru.velrefen.data.repository.requests

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.model.requests.RequestsType

class RequestsPagingDataSource(
    private val requestsType: RequestsType,
    private val selectedItemId: Long,
    private val pageSize: Int,
    private val apiService: APIMethods
) : PagingSource<Int, Request>() {

    /**
     * Because load always sets prevKey to null, the key comes from nextKey minus one: an anchor
     * page with nextKey 3 gives 2. A last page with nextKey null gives null, so the refresh starts
     * from key 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Request>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Request> {
        return try {
            // The first load has no key and starts at 0; the key then grows by one per page (0, 1,
            // 2…) and is sent as the offset argument.
            val offset = params.key ?: 0
            val response = when (requestsType) {
                RequestsType.ACTUAL -> apiService.actualRequests(
                    selectedItemId,
                    offset,
                    pageSize
                )
                RequestsType.COMPLETED -> apiService.completedRequests(
                    selectedItemId,
                    offset,
                    pageSize
                )
            }
            // A missing body counts as no more data, so the list ends after this page.
            val isHasMore = response.body()?.isHasMore ?: false
            // Null entries are dropped, and missing results produce an empty page rather than an
            // error.
            val newItems = response.body()?.results
                ?.filterNotNull()
                ?.map { it.toRequest() } ?: emptyList()
            // prevKey is always null, so paging only appends forward from the first loaded key.
            LoadResult.Page(data = newItems, prevKey = null, nextKey = if (isHasMore) offset + 1 else null)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
