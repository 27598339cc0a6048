/*
 * Serves request chat data by choosing between a remote data source and a local comment cache,
 * with a connectivity check deciding the read path. Request info has no cache fallback, while
 * comment loading falls back to cached comments when offline. Posting comments and uploading
 * attachments always go straight to the remote source. The cache methods convert between domain
 * comments and database rows through the mappers and pass local errors through unchanged.
 */
package ru.zalsarel.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.zalsarel.R
import ru.zalsarel.data.common.ResponseResult
import ru.zalsarel.data.mappers.toRequestComment
import ru.zalsarel.data.mappers.toRequestCommentDb
import ru.zalsarel.data.repository.datasources.local.ChatLocalDataSource
import ru.zalsarel.data.repository.datasources.remote.ChatRemoteDataSource
import ru.zalsarel.domain.models.AddCommentData
import ru.zalsarel.domain.models.AttachedFile
import ru.zalsarel.domain.models.Photo
import ru.zalsarel.domain.models.Request
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.Role
import ru.zalsarel.domain.models.errors.ErrorModelUi
import ru.zalsarel.domain.repository.ChatRepository
import ru.zalsarel.utils.NetworkChecker
import ru.zalsarel.utils.UiText

class ChatRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDataSource: ChatLocalDataSource,
    private val remoteDataSource: ChatRemoteDataSource,
    private val networkChecker: NetworkChecker
) : ChatRepository {

    /**
     * Offline, this makes no remote call and returns an Error with the fixed code "-11" and
     * connection-error string resources.
     */
    override suspend fun getRequestInfo(
        requestId: Long,
    ): ResponseResult<Request> {
        return if (networkChecker.hasInternet()) {
            remoteDataSource.getRequestInfoById(requestId)
        } else {
            ResponseResult.Error(
                error = ErrorModelUi(
                    errorCode = "-11",
                    title = UiText.StringResource(R.string.error_message_connection_error),
                    message = UiText.StringResource(R.string.error_message_connection_error_description)
                )
            )
        }
    }

    /**
     * Online, the role picks the user or worker endpoint and page is forwarded. Offline, both page
     * and role are ignored and the whole cache for the request is returned. Remote results are not
     * written to the cache here.
     */
    override suspend fun loadComments(
        requestId: Long,
        page: Int,
        role: Role,
    ): ResponseResult<List<RequestComment>> {
        return if (networkChecker.hasInternet()) {
            when (role) {
                Role.USER -> remoteDataSource.getUserComments(
                    ticketId = requestId,
                    page = page
                )
                Role.WORKER -> remoteDataSource.getWorkerComments(
                    ticketId = requestId,
                    page = page
                )
            }
        } else {
            // Offline: fall back to locally cached comments
            getCachedComments(requestId)
        }
    }

    /**
     * No connectivity check is made, so offline behaviour is whatever the remote source does.
     */
    override suspend fun postUserComment(requestComment: RequestComment) =
            remoteDataSource.postUserComment(requestComment)

    /**
     * Unlike the user path, this takes photos plus AddCommentData and hands the application
     * context to the remote source.
     */
    override suspend fun postWorkerComment(photos: List<Photo>, addCommentData: AddCommentData) =
        remoteDataSource.postWorkerComment(context, photos, addCommentData)

    /**
     * This runs against an existing commentId and, like the other posting calls, skips the
     * connectivity check.
     */
    override suspend fun uploadCommentAttachedFiles(
        commentId: Long,
        attachedFiles: List<AttachedFile>,
    ) = remoteDataSource.uploadCommentAttachedFiles(
        context,
        commentId,
        attachedFiles
    )

    /**
     * Each database row is mapped to a domain comment, and an empty result stays an empty Success.
     * An Error is returned as is.
     */
    override suspend fun getCachedComments(requestId: Long): ResponseResult<List<RequestComment>> =
        when (val result = localDataSource.getComments(requestId)) {
            is ResponseResult.Success -> ResponseResult.Success(
                result.data.map { requestCommentDb ->
                    requestCommentDb.toRequestComment()
                }
            )
            is ResponseResult.Error -> result
        }

    /**
     * Uses the same mapping as getCachedComments, but asks the local source only for rows not yet
     * synchronized.
     */
    override suspend fun getCachedNotSynchronizedComments(requestId: Long): ResponseResult<List<RequestComment>> =
        when (val result = localDataSource.getNotSynchronizedComments(requestId)) {
            is ResponseResult.Success -> ResponseResult.Success(
                result.data.map { requestCommentDb ->
                    requestCommentDb.toRequestComment()
                }
            )
            is ResponseResult.Error -> result
        }

    /**
     * Delegates the clearing to the local source, keyed only by request.
     */
    override suspend fun clearSynchronizedComments(requestId: Long) =
        localDataSource.clearSynchronizedCommentsByRequestId(requestId)

    /**
     * Converts every comment to its database form before an insert-or-update.
     */
    override suspend fun updateCache(comments: List<RequestComment>) =
        localDataSource.insertOrUpdateComments(comments.map { it.toRequestCommentDb() })

    override suspend fun insertComment(comment: RequestComment) =
        localDataSource.insertComment(comment.toRequestCommentDb())

    /**
     * Deletion needs both ids, so a comment id is matched only within its request.
     */
    override suspend fun deleteFromCache(requestId: Long, commentId: Long) =
        localDataSource.deleteComment(requestId, commentId)
}
