/*
 * Declares suspend operations to insert, read and delete RequestCommentDb rows keyed by request
 * id, each returning its outcome wrapped in ResponseResult.
 */
package ru.zalsarel.data.repository.datasources.local

import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.data.database.model.RequestCommentDb

interface ChatLocalDataSource {

    suspend fun insertComment(comment: RequestCommentDb): ResponseResult<Long>

    suspend fun insertOrUpdateComments(comments: List<RequestCommentDb>): ResponseResult<Unit>

    suspend fun getComments(requestId: Long): ResponseResult<List<RequestCommentDb>>

    suspend fun getNotSynchronizedComments(requestId: Long): ResponseResult<List<RequestCommentDb>>

    /**
     * A single comment is addressed by its request id together with its own id.
     */
    suspend fun deleteComment(requestId: Long, commentId: Long): ResponseResult<Unit>

    suspend fun clearSynchronizedCommentsByRequestId(requestId: Long): ResponseResult<Unit>
}
