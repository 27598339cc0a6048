/*
 * Declares how a ViewModel keeps photo and document attachments: read-only lists, a combined
 * count, and add and remove calls keyed by Uri.
 */
package ru.velrefen.core.presentation.viewmodel_ext

import android.net.Uri
import ru.velrefen.domain.models_old.AttachedFile

interface AttachmentsManager {
    val photoList: List<AttachedFile>
    val documentList: List<AttachedFile>
    val attachmentsCount: Int

    fun addPhotos(uris: List<Uri>)
    fun removePhoto(uri: Uri)

    fun addDocument(uri: Uri)
    fun addDocuments(uris: List<Uri>)
    fun removeDocument(uri: Uri)
}
