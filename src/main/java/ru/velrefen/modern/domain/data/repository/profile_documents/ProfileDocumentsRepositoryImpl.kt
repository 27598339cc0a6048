/*
 * Builds two Paging flows, one of documents and one of photos, and deletes a user file through the
 * API, reporting results through callbacks. getDocuments sends no request itself. Each Pager
 * creates a fresh data source when it is collected or refreshed, and every source is handed the
 * same onErrorListener. deleteDocument runs the request on the IO dispatcher in modelScope from
 * BaseCoroutineModel, then switches to Main before calling either listener.
 */
package ru.velrefen.modern.domain.data.repository.profile_documents

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.models.Document
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.domain.data.repository.profile_documents.datasource.DocumentsDataSource
import ru.velrefen.modern.domain.data.repository.profile_documents.datasource.PhotosDataSource
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Page size shared by both pagers. With Paging's default initial load of three pages, the first
 * request asks for 9 items.
 */
private const val VISIBLE_DOCUMENTS_COUNT = 3

class ProfileDocumentsRepositoryImpl @Inject constructor(
    private val apiService: APIMethodsNew
) : BaseCoroutineModel(), ProfileDocumentsRepository {

    override fun getDocuments(
        onSuccessListener: (documents: Flow<PagingData<Document>>, photos: Flow<PagingData<Document>>) -> Unit,
        onErrorListener: (ErrorModelNew) -> Unit
    ) {
        val pagingDocuments = Pager<Int, Document>(
            config = PagingConfig(pageSize = VISIBLE_DOCUMENTS_COUNT),
            pagingSourceFactory = { DocumentsDataSource(apiService, onErrorListener) }
        ).flow

        val pagingPhotos = Pager<Int, Document>(
            config = PagingConfig(pageSize = VISIBLE_DOCUMENTS_COUNT),
            pagingSourceFactory = { PhotosDataSource(apiService, onErrorListener) }
        ).flow
        // This runs synchronously before any page is fetched, and loading starts only when the
        // caller collects the flows.
        onSuccessListener.invoke(pagingDocuments, pagingPhotos)
    }

    override fun deleteDocument(id: Int, onSuccessListener: () -> Unit, onErrorListener: (ErrorModelNew) -> Unit) {
        modelScope.launch(Dispatchers.IO) {
            val response = apiService.deleteUserFile(id)
            // Listeners are called on the main thread
            withContext(Dispatchers.Main) {
                // Only responses outside the 2xx range go through ErrorParser, and the body of a
                // successful response is ignored.
                if (response.isSuccessful)
                    onSuccessListener.invoke()
                else
                    onErrorListener.invoke(ErrorParser.parseError(response))
            }
        }
    }
}
