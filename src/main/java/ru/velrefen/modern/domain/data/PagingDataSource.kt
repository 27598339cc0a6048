/*
 * Pages the user's files from APIMethodsNew and keeps only images or only non-images, as chosen by
 * isImage, for the Paging library. Keys are zero-based page numbers, requested five documents at a
 * time, and getRefreshKey maps the scroll anchor back to a page. Failures go to onErrorListener
 * and are also returned as LoadResult.Error. The class is abstract but declares no abstract
 * members.
 */
package ru.velrefen.modern.domain.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models.Document
import ru.velrefen.modern.data.network.APIMethodsNew

abstract class PagingDataSource(
    private val isImage: Boolean,
    private val apiService: APIMethodsNew,
    private val onErrorListener: (errorModel: ErrorModelNew) -> Unit
) : PagingSource<Int, Document>() {

    override fun getRefreshKey(state: PagingState<Int, Document>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // prevKey is always null here, so this falls back to nextKey minus 1: a page with nextKey
        // 4 is page 3, and the last page, whose nextKey is null, gives null.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Document> {
        return try {
            val page = params.key ?: 0
            // Filtering happens after paging, so a page of five may yield fewer documents or none
            // while nextKey still advances.
            val response = apiService.getUserFiles(null, page, DEFAULT_PAGE_SIZE)
            val hasMore = response.body()?.isHasMore ?: false
            // prevKey is null for every page, so this source loads forward only.
            LoadResult.Page(
                // keep only documents of the requested kind (images or files)
                data = response.body()?.results?.filter { it.isImage == this.isImage }
                    ?: listOf(),
                prevKey = null,
                nextKey = if (hasMore) page + 1 else null
            )
        } catch (e: Throwable) {
            onErrorListener(ErrorModelNew(e.message.orEmpty()))
            return LoadResult.Error(e)
        }
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 5
    }
}
