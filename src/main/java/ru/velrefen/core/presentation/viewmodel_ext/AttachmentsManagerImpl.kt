/*
 * Keeps two lists of attached files, one for photos and one for documents, on behalf of a
 * ViewModel. Each add call turns every Uri into an AttachedFile through createAttachedFile, which
 * stamps it with a generated name and the current date. Each remove call drops entries by Uri. The
 * lists are Compose snapshot state lists, so UI that reads photoList or documentList recomposes
 * when they change.
 */
package ru.velrefen.core.presentation.viewmodel_ext

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import java.util.Calendar
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper

class AttachmentsManagerImpl @Inject constructor() : AttachmentsManager {
    private val _photoList = mutableStateListOf<AttachedFile>()
    private val _documentList = mutableStateListOf<AttachedFile>()

    override val photoList: List<AttachedFile>
        get() = _photoList

    override val documentList: List<AttachedFile>
        get() = _documentList

    override val attachmentsCount: Int
        get() = documentList.size + photoList.size

    override fun addPhotos(uris: List<Uri>) {
        uris.forEach { uri ->
            val file = createAttachedFile(uri)
            _photoList.add(file)
        }
    }

    override fun removePhoto(uri: Uri) {
        // Adding does not check for duplicates, so a Uri added twice makes two entries, and this
        // call removes both.
        _photoList.removeAll { it.uri == uri }
    }

    override fun addDocument(uri: Uri) {
        val file = createAttachedFile(uri)
        _documentList.add(file)
    }

    override fun addDocuments(uris: List<Uri>) {
        uris.forEach { uri ->
            val file = createAttachedFile(uri)
            _documentList.add(file)
        }
    }

    override fun removeDocument(uri: Uri) {
        _documentList.removeAll { it.uri == uri }
    }

    /**
     * value gets the same generated name as fileName. The date is read once per file, at the
     * moment the file is attached.
     */
    private fun createAttachedFile(uri: Uri): AttachedFile {
        val date = Calendar.getInstance().time
        return AttachedFile(uri).apply {
            fileName = StringsHelper.generateRandomFileName(App.context, uri)
            value = fileName
            this.date = DatesHelper.getClientDate(date)
        }
    }
}
