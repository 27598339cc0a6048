package ru.velrefen.data.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.DetailPaymentDTO
import ru.velrefen.data.model.registration.PersonalAccountDto
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.AutoPaymentStartStopRequest
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.domain.models_old.PaymentStatistics
import ru.velrefen.domain.models_old.ReceiveReceiptByMailData
import ru.velrefen.domain.models_old.Tariff
import ru.velrefen.domain.models_old.request.SetAutoPaymentEmail
import ru.velrefen.modern.features.splitpayments.data.model.BillsSplitPaymentDto

/**
 * Payment history, auto-payment and receipt endpoints.
 */
interface PaymentsApi {

    /**
     * Получить историю оплат счётчиков и тикетов
     * @param personalAccountId - лс
     * @param page - страница
     * @param size - размер страницы
     * @param serviceTypes - тип услуги
     * @return Платежи
     */
    @GET("api/api/payments?sort=id,desc")
    suspend fun getUtilitiesAndTicketsPayments(
        @Query("personalAccountId") personalAccountId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("serviceTypes") serviceTypes: List<String>,
    ): Response<PageInfo<Payment>>

    /**
     * The date is sent as a raw string; its format is whatever the server expects.
     */
    @GET("api/api/personal_account/charge-details/{id}")
    suspend fun getDetailPayment(
        @Path("id") personalAccountId: Long,
        @Query("date") date: String,
    ): Response<DetailPaymentDTO>

    /**
     * Stop and start share one request type and both return the resulting AutoPayment.
     */
    @POST("api/api/payment/auto/stop")
    suspend fun stopAutoPayment(@Body autoPaymentStartStopRequest: AutoPaymentStartStopRequest): Response<AutoPayment>

    /**
     * Counterpart of stopAutoPayment on the start path.
     */
    @POST("api/api/payment/auto/start")
    suspend fun startAutoPayment(@Body autoPaymentStartStopRequest: AutoPaymentStartStopRequest): Response<AutoPayment>

    /**
     * change email for receipts
     * @param personalAccountId - id of personal account
     * @param request - email
     * @return - response body
     */
    @POST("api/api/personal_account/{id}/receipt/resend-email")
    suspend fun resendEmailForReceipts(
        @Path("id") personalAccountId: Long,
        @Body request: EmailRequest,
    ): Response<ResponseBody>

    /**
     * All tariffs in one unpaged list.
     */
    @GET("api/api/tariffs")
    suspend fun getTariffs(): Response<List<Tariff>>

    /**
     * One tariff by id; the result is named a description but parses into the same Tariff type.
     */
    @GET("api/api/tariffs/{id}")
    suspend fun getTariffDescription(@Path("id") id: Long): Response<Tariff>

    /**
     * setup email for notification about auto-payment status
     * @param setAutoPaymentEmail - email
     */
    @POST("api/api/payment/auto/change-email")
    suspend fun setAutoPaymentEmail(
        @Body setAutoPaymentEmail: SetAutoPaymentEmail,
    ): Response<AutoPayment>

    /**
     * send request for receipt in provided email
     * @param personalAccountId
     * @param receiveReceiptByMailData
     */
    @POST("api/api/personal_account/{personalAccountId}/receipt/receive_by_mail")
    suspend fun receiveReceiptByMail(
        @Path("personalAccountId") personalAccountId: Long,
        @Body receiveReceiptByMailData: ReceiveReceiptByMailData,
    ): Response<PersonalAccountDto>

    /**
     * Get payment statistics information for month
     * @param itemId - item id
     * @return Statistics information
     */
    @GET("api/api/users/payment_statistics")
    suspend fun getPaymentStatistics(
        @Query("itemId") itemId: Long,
    ): Response<PaymentStatistics>

    /**
     * The body type is nullable, so a success response may still carry no split payment.
     */
    @GET("api/private/lk/payments/bills/split")
    suspend fun getBillsSplitPayment(): Response<BillsSplitPaymentDto?>
}
