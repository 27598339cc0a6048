/*
 * Pages one advert's comments from the API by page number, starting at zero with 10 per request.
 * The first page also reports the server's total count through onFirstResult, and any failure goes
 * to onErrorListener before being returned to the paging library as an error.
 */
package ru.velrefen.data.repository.news.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.AdvertComment

private const val DEFAULT_PAGE_SIZE = 10

class AdvertCommentsPagingDataSource(
    private val newsId: Long,
    private val apiService: APIMethods,
    private val onFirstResult: (Int) -> Unit,
    private val onErrorListener: (ErrorModelNew) -> Unit
) : PagingSource<Int, AdvertComment>() {

    override fun getRefreshKey(state: PagingState<Int, AdvertComment>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            when {
                // Refresh resumes at the anchor page's own number, derived from a neighbour key: a
                // next key of 3 gives page 2.
                anchorPage?.prevKey != null -> anchorPage.prevKey!! + 1
                anchorPage?.nextKey != null -> anchorPage.nextKey!! - 1
                else -> null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdvertComment> {
        return try {
            val offset = params.key ?: 0
            val limit = DEFAULT_PAGE_SIZE

            val response = apiService.getNewsComments(
                newsId = newsId,
                page = offset,
                size = limit
            )

            val body = response.body()
            val hasMore = body?.isHasMore ?: false

            // Only page 0 reports the total, and a missing body reports 0.
            if (offset == 0) {
                onFirstResult(body?.total ?: 0)
            }

            // Loading runs only forward, so there is no previous key, and a next key exists only
            // while the server says more remain.
            LoadResult.Page(
                data = body?.results ?: listOf(),
                nextKey = if (hasMore) offset + 1 else null,
                prevKey = null
            )
        } catch (e: Throwable) {
            onErrorListener(ErrorModelNew(e.message.orEmpty()))
            LoadResult.Error(e)
        }
    }
}
