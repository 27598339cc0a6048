/*
 * Implements ChatLocalDataSource by handing each call to the comments DAO of an optional
 * ChatDatabase, inside fetchLocalSource inherited from BaseRepositoryImpl. When the database is
 * absent, no DAO call runs and a default value takes its place.
 */
package ru.zalsarel.data.repository.datasources.local

import javax.inject.Inject

import ru.zalsarel.data.common.BaseRepositoryImpl
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.data.database.ChatDatabase
import ru.zalsarel.data.database.model.RequestCommentDb

class ChatLocalDataSourceImpl @Inject constructor(
    private val db: ChatDatabase?,
) : BaseRepositoryImpl(), ChatLocalDataSource {

    override suspend fun insertComment(
        comment: RequestCommentDb
    ): ResponseResult<Long> {
        return fetchLocalSource {
            // With no database the insert yields 0L instead of a row id.
            db?.requestCommentsDao()?.insert(comment) ?: 0L
        }
    }

    override suspend fun insertOrUpdateComments(
        comments: List<RequestCommentDb>
    ): ResponseResult<Unit> {
        return fetchLocalSource {
            // With a null db nothing is written, and the block evaluates to null.
            db?.requestCommentsDao()?.insertOrUpdateComments(comments)
        }
    }

    override suspend fun getComments(requestId: Long): ResponseResult<List<RequestCommentDb>> {
        return fetchLocalSource {
            // Falls back to an empty list, so a missing database looks the same as a request with
            // no comments.
            db?.requestCommentsDao()?.getCommentsByRequestId(requestId)
                ?: emptyList()
        }
    }

    override suspend fun getNotSynchronizedComments(
        requestId: Long
    ): ResponseResult<List<RequestCommentDb>> {
        return fetchLocalSource {
            db?.requestCommentsDao()?.getNotSynchronizedComments(requestId)
                ?: emptyList()
        }
    }

    override suspend fun deleteComment(
        requestId: Long,
        commentId: Long
    ): ResponseResult<Unit> {
        return fetchLocalSource {
            db?.requestCommentsDao()?.deleteComment(requestId, commentId)
        }
    }

    override suspend fun clearSynchronizedCommentsByRequestId(
        requestId: Long
    ): ResponseResult<Unit> {
        return fetchLocalSource {
            db?.requestCommentsDao()?.clearSynchronizedCommentsByRequestId(requestId)
        }
    }
}
