package ru.velrefen.data.network.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.NewKppRequestServerModel
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.FastTicketResponse
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.models_old.RequestCreateData
import ru.velrefen.domain.models_old.RequestIdFastOrder
import ru.velrefen.domain.models_old.RequestIdFastOrderList
import ru.velrefen.domain.models_old.TransportServerModel

/**
 * Ticket (request), car and fast order endpoints.
 */
interface RequestsApi {

    /**
     * Create request
     * @param files - файлы
     * @param fieldsFiles - Список файлов fieldImages-name
     * @param requestCreateData - данные
     * @return Данные по созданной заявке
     */
    @Multipart
    @POST("api/api/clients/tickets/service-ticket")
    suspend fun createRequest(
        @Part files: List<MultipartBody.Part?>,
        @Part fieldsFiles: List<MultipartBody.Part?>,
        @Part("ticket") requestCreateData: RequestCreateData?,
    ): Response<RequestDto>

    /**
     * Reception ticket: field files only, no general files part, with the ticket form sent as the
     * "ticket" part.
     */
    @Multipart
    @POST("api/api/clients/tickets/reception-ticket")
    suspend fun createKppRequest(
        @Part fieldsFiles: List<MultipartBody.Part?>,
        @Part("ticket") requestCreateData: NewKppRequestServerModel,
    ): Response<RequestDto>

    /**
     * Get actual requests
     * @param page - page number
     * @param configurationItemId - client lk id
     * @return Page information and list of requests
     */
    @GET("api/api/clients/tickets?states=WAIT_TO_ASSIGN&states=ASSIGNED&states=IN_PROGRESS&states=REJECTED&states=WAIT&sort=ctime,desc")
    suspend fun actualRequests(
        @Query("itemId") configurationItemId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<RequestDto>>

    /**
     * Get completed requests
     * @param page - page number
     * @param configurationItemId - client lk id
     * @return Page information and list of requests
     */
    @GET("api/api/clients/tickets?states=SOLVED&states=CLOSED&sort=ctime,desc")
    suspend fun completedRequests(
        @Query("itemId") configurationItemId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<RequestDto>>

    /**
     * Вернуть обращения в работу
     * @param ticketId - request id
     * @param ticketChangeStatusCauseForm - TicketViewChangeStatusCauseForm
     * @param files - файлы
     * @return Данные по созданной заявке
     */
    @Multipart
    @POST("api/private/lk/tickets/{ticketId}/return")
    suspend fun returnTicketToWork(
        @Path("ticketId") ticketId: Long,
        @Part("ticketChangeStatusCauseForm") ticketChangeStatusCauseForm: RequestBody?,
        @Part files: List<MultipartBody.Part?>,
    ): Response<Request>

    /**
     * Get request information
     * @param requestId - request identificator
     * @return Request object
     */
    @GET("api/api/clients/tickets/{requestId}")
    suspend fun requestInfoNew(@Path("requestId") requestId: Long): Response<RequestDto>

    /**
     * Attachments are read from the api/api/tickets path, not the clients/tickets path.
     */
    @GET("api/api/tickets/{ticketId}/files")
    suspend fun getAttachmentsByRequestId(
        @Path("ticketId") ticketId: Long,
    ): Response<List<AttachedFile>>

    /**
     * Получить список машин
     */
    @GET("api/api/cars")
    suspend fun getTransports(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<TransportServerModel>>

    /**
     * Получить информацию о машине
     */
    @GET("api/api/cars/by-number")
    suspend fun getTransportInfo(@Query("carNumber") carNumber: String): Response<TransportServerModel>

    /**
     * Установить оценку
     * @param requestId - ticket id
     * @param data - ticket score info
     * @return Ticket information
     */
    @POST("api/api/tickets/{requestId}/rate")
    suspend fun setRequestRatingNew(
        @Path("requestId") requestId: Long,
        @Body data: RateInfo,
    ): Response<RequestDto>

    /**
     * Get list of requests
     * @param query - keywords
     * @return Requests list
     */
    @GET("api/api/tickets/search")
    suspend fun searchRequests(@Query("query") query: String): Response<PageInfo<RequestDto>>

    /**
     * Create tickets and auto-payment
     */
    @POST("api/api/tickets/fast_create_with_pay")
    suspend fun ticketFastPay(
        @Query("item_id") itemId: Long,
        @Body request: RequestIdFastOrder,
    ): Response<Invoice>

    /**
     * Version 3 fast create; sends a list of products with counts and returns one response per
     * created ticket.
     */
    @POST("api/api/v3/tickets/fast_create_with_product_count")
    suspend fun ticketFastCreate(
        @Query("item_id") itemId: Long,
        @Body request: RequestIdFastOrderList,
    ): Response<List<FastTicketResponse>>
}
