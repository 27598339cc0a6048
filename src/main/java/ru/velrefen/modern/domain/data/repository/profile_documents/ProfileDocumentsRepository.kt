/*
 * Contract for loading profile documents and photos as paging flows and for deleting one document
 * by id, with results reported through callbacks.
 */
package ru.velrefen.modern.domain.data.repository.profile_documents

import androidx.paging.PagingData

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models.Document

@Singleton
interface ProfileDocumentsRepository {

    /**
     * Both flows are handed over together in a single success callback.
     */
    fun getDocuments(
        onSuccessListener: (documents: Flow<PagingData<Document>>, photos: Flow<PagingData<Document>>) -> Unit,
        onErrorListener: (ErrorModelNew) -> Unit
    )

    fun deleteDocument(id: Int, onSuccessListener: () -> Unit, onErrorListener: (ErrorModelNew) -> Unit)
}
