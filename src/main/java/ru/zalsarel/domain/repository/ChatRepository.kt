/*
 * Declares the chat operations the use cases depend on: loading pages of comments for a request,
 * posting comments and attached files, reading request info, and keeping a per-request comment
 * cache. Every call suspends and returns a ResponseResult, so callers branch on Success or Error.
 */
package ru.zalsarel.domain.repository

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.domain.models.AddCommentData
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Photo
import ru.zalsarel.domain.models.Request
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.Role

interface ChatRepository {
    suspend fun loadComments(requestId: Long, page: Int, role: Role): ResponseResult<List<RequestComment>>
    suspend fun insertComment(comment: RequestComment): ResponseResult<Long>
    suspend fun updateCache(comments: List<RequestComment>): ResponseResult<Unit>
    suspend fun deleteFromCache(requestId: Long, commentId: Long): ResponseResult<Unit>
    suspend fun postWorkerComment(photos: List<Photo>, addCommentData: AddCommentData): ResponseResult<RequestComment?>
    suspend fun postUserComment(requestComment: RequestComment): ResponseResult<RequestComment>
    suspend fun uploadCommentAttachedFiles(commentId: Long, attachedFiles: List<AttachedFile>): ResponseResult<RequestComment?>
    /**
     * Filters the cache by synchronization state, unlike getCachedComments, which returns every
     * cached comment for the request.
     */
    suspend fun getCachedNotSynchronizedComments(requestId: Long): ResponseResult<List<RequestComment>>
    suspend fun getCachedComments(requestId: Long): ResponseResult<List<RequestComment>>
    suspend fun getRequestInfo(requestId: Long): ResponseResult<Request>
    /**
     * GetCommentsUseCase calls this only after page 0 loads successfully, before writing that page
     * into the cache.
     */
    suspend fun clearSynchronizedComments(requestId: Long): ResponseResult<Unit>
}
