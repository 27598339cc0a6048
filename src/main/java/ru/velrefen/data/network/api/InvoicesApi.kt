package ru.velrefen.data.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.BillingCountDto
import ru.velrefen.data.model.CountInfo
import ru.velrefen.data.model.clientmobileappbilling.BillDto
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.PageInfo

/**
 * Invoice (billing) endpoints for tickets and for the current client.
 */
interface InvoicesApi {

    /**
     * Get requests invoices
     * @param page - page number
     * @param requestId - request identificator
     * @return Список счетов
     */
    @GET("api/api/billing/ticket/{id}")
    suspend fun getRequestInvoices(
        @Path("id") requestId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<BillDto>>

    /**
     * Get requests invoices
     * @param requestId - request identificator
     * @return Список счетов
     */
    @GET("api/api/billing/ticket/{id}")
    suspend fun getRequestInvoices(
        @Path("id") requestId: Long,
    ): Response<PageInfo<BillDto>>

    /**
     * Получить исходящие счета по id юзера
     * @param statuses - список статусов
     * @param page - страница
     * @param size - размер страницы
     * @return Список счетов
     */
    @GET("api/api/billing?sort=creationDate,desc")
    suspend fun getBillings(
        @Query("statuses") statuses: List<String>?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<BillDto>>

    /**
     * The status filter is fixed to PAYMENT_WAITING in the path and the result parses into
     * CountInfo, unlike getBillingCount.
     */
    @GET("api/api/billing/count?statuses=PAYMENT_WAITING")
    suspend fun getPaymentWaitingCount(): Response<CountInfo>

    /**
     * Each status becomes its own statuses parameter, for example statuses=A&statuses=B.
     */
    @GET("api/api/billing/count")
    suspend fun getBillingCount(
        @Query("statuses") statuses: List<String>,
    ): Response<BillingCountDto>

    /**
     * Same ticket bills as getRequestInvoices but under the client/billing path.
     */
    @GET("api/api/client/billing/ticket/{id}")
    suspend fun getBillingTicket(@Path("id") requestId: Long): Response<PageInfo<BillDto>>

    /**
     * Single invoice by its id.
     */
    @GET("api/api/billing/{id}")
    suspend fun getBilling(@Path("id") id: Long): Response<Invoice>

    /**
     * Moves the invoice to state ON_REJECTED_BY_CLIENT and returns the updated invoice.
     */
    @POST("api/api/billing/{invoiceId}/state/ON_REJECTED_BY_CLIENT")
    suspend fun rejectInvoice(@Path("invoiceId") invoiceId: Long): Response<Invoice>
}
