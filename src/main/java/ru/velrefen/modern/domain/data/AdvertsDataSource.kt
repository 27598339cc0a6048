/*
 * Pages adverts from AdvertsRepository for the Paging library, using zero-based page numbers as
 * keys and five items per page. load asks the repository for one page in the given sort order, and
 * getRefreshKey picks the page to reload around the current scroll position. Any exception is
 * reported through onErrorListener and also returned as LoadResult.Error.
 */
package ru.velrefen.modern.domain.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.data.model.Advert
import ru.velrefen.modern.domain.data.repository.adverts.AdvertsRepository

class AdvertsDataSource(
    private val sortType: String? = null,
    private val advertsRepository: AdvertsRepository,
    private val onErrorListener: (errorModel: ErrorModelNew) -> Unit
) : PagingSource<Int, Advert>() {

    override fun getRefreshKey(state: PagingState<Int, Advert>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // The neighbour keys give the anchor page's own number: prevKey 2 yields 3, while on page
        // 0 prevKey is null, so nextKey 1 yields 0.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Advert> {
        return try {
            // A null key means the first load, which starts at page 0.
            val page = params.key ?: 0
            val response = advertsRepository.getAdverts(sortType, null, page, DEFAULT_PAGE_SIZE)
            // A missing body or flag counts as no more pages, which ends forward paging.
            val hasMore = response.body()?.isHasMore ?: false
            LoadResult.Page(
                data = response.body()?.results ?: listOf(),
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (hasMore) page + 1 else null
            )
        } catch (e: Throwable) {
            // An exception without a message is reported with empty text.
            onErrorListener(ErrorModelNew(e.message.orEmpty()))
            return LoadResult.Error(e)
        }
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 5
    }
}
