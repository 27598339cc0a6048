/*
 * Uploads all of a comment's attachments in parallel on the IO dispatcher through impl.uploadFile,
 * then merges the replies into one comment. Each upload is an async child of the given scope, so
 * one failure fails awaitAll and the whole call.
 */
package ru.zalsarel.data.repository.datasources.remote

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.utils.FilesHelper

internal class ChatRemoteDataSourceImplUploadCommentAttachedFilesClosure2(
    private val attachedFiles: List<AttachedFile>,
    private val context: Context,
    private val impl: ChatRemoteDataSourceImpl,
    private val commentId: Long,
) : suspend (CoroutineScope) -> ResponseResult.Success<RequestComment?> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult.Success<RequestComment?> {
        val results = attachedFiles.map { attachedFile ->
            scope.async(Dispatchers.IO) {
                // An Error reply is thrown with the file name. For example, a failed "a.pdf"
                // throws "a.pdf loading error".
                when (val response = impl.uploadFile(
                    context = context,
                    attachedFile = attachedFile,
                    commentId = commentId,
                )) {
                    is ResponseResult.Error -> throw Exception(attachedFile.fileName + " loading error")
                    is ResponseResult.Success -> response.data
                }
            }
        }.awaitAll()

        // The first returned comment carries the files of all uploads
        val files = results.flatMap { it?.files.orEmpty() }.distinct()
        // This takes the first non-null comment, and its files are replaced by the merged list.
        val requestComment = results.firstOrNull { it != null }
        // This runs only after every upload succeeded, because a thrown upload error skips it.
        FilesHelper.clearCameraImageCache(context)

        // The data is null when the attachment list is empty or every upload returned null.
        return ResponseResult.Success(requestComment?.copy(files = files))
    }
}
