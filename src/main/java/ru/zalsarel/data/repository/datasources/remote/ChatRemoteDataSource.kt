/*
 * Declares the suspending remote calls behind request chats: loading a request, paging user and
 * worker comments, posting comments, checking for unread worker messages and uploading comment
 * attachments. Each call wraps its domain result in ResponseResult, so callers branch on success
 * or error.
 */
package ru.zalsarel.data.repository.datasources.remote

import android.content.Context

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.AddCommentData
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Photo
import ru.zalsarel.domain.models.Request
import ru.zalsarel.domain.models.RequestComment

interface ChatRemoteDataSource {
    suspend fun getRequestInfoById(requestId: Long): ResponseResult<Request>
    suspend fun getUserComments(ticketId: Long, page: Int): ResponseResult<List<RequestComment>>
    suspend fun postUserComment(requestComment: RequestComment): ResponseResult<RequestComment>
    suspend fun getWorkerComments(ticketId: Long, page: Int): ResponseResult<List<RequestComment>>
    suspend fun getWorkerLastComments(page: Int): ResponseResult<List<RequestComment>>
    /**
     * The photo list may hold null entries, and the returned comment may be null even on success.
     */
    suspend fun postWorkerComment(
        context: Context,
        photos: List<Photo?>,
        addCommentData: AddCommentData,
    ): ResponseResult<RequestComment?>
    suspend fun getWorkerUnreadMessage(): ResponseResult<Boolean>
    /**
     * The result is the comment as updated by the uploads, or null.
     */
    suspend fun uploadCommentAttachedFiles(
        context: Context,
        commentId: Long,
        attachedFiles: List<AttachedFile>,
    ): ResponseResult<RequestComment?>
}
