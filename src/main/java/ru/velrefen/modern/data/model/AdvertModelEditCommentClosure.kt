/*
 * Updates an existing comment once run as a suspend block: each attached photo becomes a multipart
 * part through the model's extension functions, the parts are appended to the caller's files list,
 * and that list goes to the model's updateComment with the comment id and edit data.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import okhttp3.MultipartBody

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.EditCommentData

internal class AdvertModelEditCommentClosure(
    private val photos: List<AttachedFile>?,
    private val model: AdvertModel,
    private val commentId: Long,
    private val files: MutableList<MultipartBody.Part>,
    private val editCommentData: EditCommentData?,
    private val addCommentListener: AdvertModelOperations.AddAdvertCommentListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Attached photos are converted to multipart parts before the comment is updated
        if (photos != null && photos.isNotEmpty()) {
            for (file in photos) {
                // with(model) brings the model's member extensions into scope; a photo whose
                // bitmap or part comes back null is skipped.
                val bitmap = with(model) { file.toBitmap() }
                val multipartBody = with(model) { bitmap?.toMultipartBody(file.fileName, file.uri) }
                if (multipartBody != null) {
                    files.add(multipartBody)
                }
            }
        }
        // The outcome is reported through the add-comment listener type, and updateComment runs
        // even if no photo converted.
        model.updateComment(commentId, files, editCommentData, addCommentListener, onErrorListener)
    }
}
