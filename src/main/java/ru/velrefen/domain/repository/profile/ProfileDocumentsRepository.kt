/*
 * Exposes documents as a paged Flow chosen by the isPhoto flag, plus a suspend delete by integer
 * id.
 */
package ru.velrefen.domain.repository.profile

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Document

interface ProfileDocumentsRepository {

    fun getDocuments(isPhoto: Boolean): Flow<PagingData<Document>>

    suspend fun deleteDocument(id: Int): ResponseResult<Unit>
}
