/*
 * Exposes the user's files as a Paging 3 flow and deletes single files through the API service.
 * getDocuments builds a Pager whose factory creates a fresh DocumentsPagingDataSource for each
 * generation. That source asks the server for DOCUMENTS_PAGE_SIZE files per page, passing null as
 * the first argument, and keeps only the photos or only the non-photos. Deletion goes through the
 * inherited fetchData helper.
 */
package ru.velrefen.data.repository.profile_documents

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.Document
import ru.velrefen.domain.repository.profile.ProfileDocumentsRepository

/**
 * load ignores params.loadSize and always requests this count. The first load therefore fetches 5
 * files, even though PagingConfig's default initial load size is three times pageSize.
 */
private const val DOCUMENTS_PAGE_SIZE = 5

/**
 * The user's files, paged, split into photos and other documents by isImage.
 */
class ProfileDocumentsRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), ProfileDocumentsRepository {

    /**
     * The factory lambda runs again for each new PagingSource, because an invalidated source
     * cannot be reused. isImage is captured per call, so photos and other documents get separate
     * pagers.
     */
    override fun getDocuments(isImage: Boolean): Flow<PagingData<Document>> =
        Pager(PagingConfig(pageSize = DOCUMENTS_PAGE_SIZE), pagingSourceFactory = { DocumentsPagingDataSource(isImage, apiService) }).flow

    /**
     * The mapper ignores the response body and yields Unit. fetchData decides whether the call
     * counts as a success or a failure.
     */
    override suspend fun deleteDocument(id: Int): ResponseResult<Unit> =
        fetchData(remoteDataCall = { apiService.deleteUserFile(id) }, mapper = { })
}

/**
 * Each page keeps only the files whose isImage matches, so a page may hold fewer items while
 * later pages still exist.
 */
private class DocumentsPagingDataSource(
    private val isImage: Boolean,
    private val apiService: APIMethods
) : PagingSource<Int, Document>() {

    /**
     * The refresh key is prevKey + 1 when the anchor page has a previous key, otherwise nextKey -
     * 1. Because load always sets prevKey to null, the key comes from nextKey: a page with nextKey
     * 3 refreshes from 2. A last page has no nextKey, so the key is null and loading restarts at
     * page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Document>): Int? {
        val anchorPage = state.closestPageToPosition(state.anchorPosition ?: return null)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    /**
     * Any throw from the call becomes LoadResult.Error, so Paging shows an error state instead of
     * the exception propagating.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Document> = try {
        // A null key marks the initial load, which starts at page 0.
        val page = params.key ?: 0
        // A non-2xx Retrofit response gives a null body. Below, that becomes an empty page with no
        // next key rather than an error.
        val body = apiService.getUserFiles(null, page, DOCUMENTS_PAGE_SIZE).body()
        // prevKey is always null, so paging only moves forward. nextKey goes up by one only while
        // the server reports more: page 2 with isHasMore true gives nextKey 3.
        LoadResult.Page(
            data = body?.results?.filter { it.isImage == isImage } ?: emptyList(),
            prevKey = null,
            nextKey = if (body?.isHasMore == true) page + 1 else null
        )
    } catch (e: Throwable) {
        LoadResult.Error(e)
    }
}
