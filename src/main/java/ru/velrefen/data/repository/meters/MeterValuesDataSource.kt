/*
 * Supplies a meter's readings to Paging as a single page. The first load fetches up to pageSize
 * values for the meter, and any later key yields an empty final page. As a result, the list never
 * grows past the first response.
 */
package ru.velrefen.data.repository.meters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.data.model.meters.MeterValueDto
import ru.velrefen.data.network.APIMethods

class MeterValuesDataSource(
    val pageSize: Int,
    private val meterId: Long,
    private val apiService: APIMethods,
) : PagingSource<Int, MeterValueDto>() {
    override fun getRefreshKey(state: PagingState<Int, MeterValueDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // With prevKey always null, the key is nextKey minus one. After a first page that
            // reports more, nextKey 1 gives refresh key 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MeterValueDto> {
        return try {
            val page = params.key ?: 0
            // Only the first page is requested; later pages are empty
            if (page > 0) return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null,
            )
            // If hasMore is true, nextKey becomes 1 and the next load takes the early return
            // above, ending paging with no items.
            val result = apiService.getMeterValueList(meterId, page, pageSize)
            val body = result?.body()
            val hasMore = body?.isHasMore ?: false
            // Null entries are dropped, so the page may hold fewer than pageSize values.
            val data = body?.results?.filterNotNull().orEmpty()
            return LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (hasMore) page + 1 else null,
            )
        } catch (t: Throwable) {
            LoadResult.Error(t)
        }
    }
}
