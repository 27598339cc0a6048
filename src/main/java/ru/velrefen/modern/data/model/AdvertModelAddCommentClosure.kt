/*
 * Sends a new comment once run as a suspend block: each attached photo becomes a multipart part
 * through the model's extension functions, the parts are appended to the caller's files list, and
 * that list goes to the model's sendComment.
 */
package ru.velrefen.modern.data.model

import kotlinx.coroutines.CoroutineScope

import okhttp3.MultipartBody

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.domain.models.AddCommentData
import ru.velrefen.domain.models.AttachedFile

internal class AdvertModelAddCommentClosure(
    private val photos: List<AttachedFile>?,
    private val model: AdvertModel,
    private val files: MutableList<MultipartBody.Part>,
    private val addCommentData: AddCommentData?,
    private val addCommentListener: AdvertModelOperations.AddAdvertCommentListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Attached photos are converted to multipart parts before the comment is sent
        if (photos != null && photos.isNotEmpty()) {
            for (file in photos) {
                // with(model) brings the model's member extensions into scope; a null bitmap makes
                // the safe call yield a null part, so that photo is skipped without notice.
                val bitmap = with(model) { file.toBitmap() }
                val multipartBody = with(model) { bitmap?.toMultipartBody(file.fileName, file.uri) }
                if (multipartBody != null) {
                    // The caller's list is changed in place, so any parts it already held go ahead
                    // of the new photos.
                    files.add(multipartBody)
                }
            }
        }
        // sendComment runs even when no photo converted, sending whatever the files list holds.
        model.sendComment(files, addCommentData, addCommentListener, onErrorListener)
    }
}
