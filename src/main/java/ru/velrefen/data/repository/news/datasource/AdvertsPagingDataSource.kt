/*
 * Pages adverts for an optional sort type and category, keyed by consecutive integers from zero
 * with a fixed 10 per request. Pages link both ways, so the list can load backward from a
 * refreshed middle page. Errors are returned to the paging library without any listener.
 */
package ru.velrefen.data.repository.news.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.data.model.Advert
import ru.velrefen.data.network.APIMethods

private const val DEFAULT_PAGE_SIZE = 10

class AdvertsDataSource(
    private val sortType: String? = null,
    private val categoryId: Long? = null,
    private val apiService: APIMethods,
) : PagingSource<Int, Advert>() {

    override fun getRefreshKey(state: PagingState<Int, Advert>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh restarts at the anchor page: its previous key plus one, or its next key minus
            // one, e.g. 3 gives 2.
            when {
                anchorPage?.prevKey != null -> anchorPage.prevKey!! + 1
                anchorPage?.nextKey != null -> anchorPage.nextKey!! - 1
                else -> null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Advert> {
        return try {
            // A null key means the first load, which starts at key 0.
            val offset = params.key ?: 0
            val limit = DEFAULT_PAGE_SIZE

            val response = apiService.getNews(
                sortType,
                categoryId,
                offset,
                limit
            )

            val body = response.body()
            // A missing body counts as the last page and yields an empty list.
            val hasMore = body?.isHasMore ?: false

            // Key 2 gets prevKey 1 and, when more exist, nextKey 3.
            LoadResult.Page(
                data = body?.results ?: listOf(),
                nextKey = if (hasMore) offset + 1 else null,
                prevKey = if (offset > 0) offset - 1 else null
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
