/*
 * Sends a comment to the server by one of two repository paths, chosen by the global chat role.
 * The user path posts the text first, then uploads any attached files against the new comment id.
 * The worker path turns the file URIs into Photo objects and posts them with the message in a
 * single call. On success, the caller's cache id is put back on the returned comment.
 */
package ru.zalsarel.domain.usecase

import android.content.Context
import android.net.Uri

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.AddCommentData
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Photo
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.Role
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.domain.repository.ChatRepository

class SendCommentUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(comment: RequestComment) : ResponseResult<RequestComment?> {
        // The comment is sent without an id; the local cache id is kept on the returned comment
        val requestComment = comment.copy(commentId = null)
        // The role is read when the call is made, so the branch follows whatever role is set at
        // that moment.
        val commentResult = when (ChatConfigManager.role) {
            Role.USER -> postUserComment(requestComment)
            Role.WORKER -> postWorkerComment(requestComment)
        }
        return if (commentResult is ResponseResult.Success) {
            // If the returned data is null, the result is Success(null) and no cache id is
            // attached.
            ResponseResult.Success(commentResult.data?.copy(cacheId = comment.cacheId))
        } else {
            commentResult
        }
    }


    private suspend fun postUserComment(comment: RequestComment): ResponseResult<RequestComment?> {
        val commentResult = chatRepository.postUserComment(comment)
        // A failed text post is returned as is, so files are never uploaded for it.
        if (commentResult !is ResponseResult.Success) {
            return commentResult
        }
        if (comment.files.isNullOrEmpty()) {
            return commentResult
        }
        // Without a server comment id the files have nothing to attach to, so the text-only result
        // is returned.
        val commentId = commentResult.data?.commentId ?: return commentResult
        // The upload result replaces the post result, so a failed upload fails the whole send even
        // though the text was already posted.
        return chatRepository.uploadCommentAttachedFiles(commentId, comment.files)
    }

    private suspend fun postWorkerComment(comment: RequestComment): ResponseResult<RequestComment?> {
        val photos: MutableList<Photo> = mutableListOf()
        comment.files?.forEach { file ->
            val realPathUri = file.uri?.let { Uri.parse(it) }
            // A file with no uri still yields a Photo, built with a null Uri.
            photos.add(Photo(realPathUri, context))
        }
        // A missing ticketId fails the send with a default ErrorModelUi before any network call.
        val ticketId: Long = comment.ticketId ?: run {
            return ResponseResult.Error(ErrorModelUi())
        }
        return chatRepository.postWorkerComment(photos, AddCommentData(
            ticketId = ticketId,
            message = comment.message
        ))
    }
}
