package ru.zalsarel.network

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import ru.zalsarel.data.model.RequestDto
import ru.zalsarel.domain.models.AddCommentData
import ru.zalsarel.domain.models.PageInfo
import ru.zalsarel.domain.models.RequestComment
import ru.zalsarel.domain.models.UnreadMessages

interface ApiMethodsChat {

    /**
     * Newest first by id; the sort order is fixed in the path, so callers only choose the page and
     * its size.
     */
    @GET("api/api/publiccomments?sort=id,desc")
    suspend fun getUserComments(
        @Query("ticketId") ticketId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<RequestComment>>

    /**
     * Worker view of the same ticket, ordered by creation date instead of id.
     */
    @GET("api/api/comments?sort=creationDate,desc")
    suspend fun getWorkerComments(
        @Query("ticketId") ticketId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<RequestComment>>

    @GET("api/api/comments/worker/unread")
    fun getUnreadComment(): Response<UnreadMessages>

    /**
     * Items with commentsReadByWorker false sort before true, so unread threads come first; within
     * each group the newest come first.
     */
    @GET("api/api/comments/worker/last?sort=ticket.commentsReadByWorker,asc&sort=creationDate,desc")
    suspend fun getWorkerLastComments(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<RequestComment>>

    @POST("api/api/publiccomments")
    suspend fun createUserComment(
        @Body comment: RequestComment
    ): Response<RequestComment>

    /**
     * The comment travels as a part named "comment" beside the files; a null list sends no file
     * parts.
     */
    @Multipart
    @POST("api/api/comments")
    suspend fun createWorkerComment(
        @Part files: List<MultipartBody.Part?>?,
        @Part("comment") comment: AddCommentData
    ): Response<RequestComment>

    /**
     * The value passed as ticketId fills the {ticketCommentId} segment, so it must be the id of an
     * existing comment.
     */
    @Multipart
    @POST("api/api/publiccomments/file/{ticketCommentId}")
    suspend fun uploadRequestAttachedFile(
        @Path(value = "ticketCommentId") ticketId: Long,
        @Part attachment: MultipartBody.Part
    ): Response<RequestComment>

    @GET("api/api/clients/tickets/{requestId}")
    suspend fun getRequestInfo(
        @Path(value = "requestId") requestId: Long
    ): Response<RequestDto>
}
