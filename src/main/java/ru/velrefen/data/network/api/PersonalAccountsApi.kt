package ru.velrefen.data.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.velrefen.data.model.AccountPaymentStatusDto
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.TurnoverStatement

/**
 * Personal account statements, receipts and debt summary.
 */
interface PersonalAccountsApi {

    /**
     * Same path as getOperationHistory but with no year parameter, so results are not filtered by
     * year.
     */
    @GET("api/api/clients/personal-accounts/{personalAccountId}/turnover-statements")
    suspend fun getOperationHistoryCount(
        @Path("personalAccountId") personalAccountId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("debtType") debtType: String,
    ): Response<PageInfo<TurnoverStatement>>

    /**
     * Like getOperationHistoryCount, plus a year filter.
     */
    @GET("api/api/clients/personal-accounts/{personalAccountId}/turnover-statements")
    suspend fun getOperationHistory(
        @Path("personalAccountId") personalAccountId: Long,
        @Query("page") page: Int,
        @Query("year") year: Int,
        @Query("size") size: Int,
        @Query("debtType") debtType: String,
    ): Response<PageInfo<TurnoverStatement>>

    /**
     * Получить платёжные квитанции клиента
     * @param personalAccountId - id лицевого счёта
     * @param serviceType - Тип услуги
     * @param year - год
     * @param month - месяц
     * @param page - страница
     * @param size - размер страницы
     * @return Список платежных квитанций клиента
     */
    @GET("api/api/lk/personal-accounts/{personalAccountId}/receipts?sort=id,desc")
    suspend fun getReceipts(
        @Path("personalAccountId") personalAccountId: Long,
        @Query("serviceType") serviceType: String,
        @Query("year") year: Int,
        @Query("month") month: Int?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<PersonalAccountReceipt>>

    /**
     * Получить первую платёжную квитанцию клиента
     * @param personalAccountId - id лицевого счёта
     * @param serviceType - Тип услуги
     * @return Список платежных квитанций клиента
     */
    @GET("api/api/lk/personal-accounts/{personalAccountId}/receipts?sort=creationDate,asc")
    suspend fun getFirstReceipt(
        @Path("personalAccountId") personalAccountId: Long,
        @Query("serviceType") serviceType: String,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 1,
    ): Response<PageInfo<PersonalAccountReceipt>>

    /**
     * Debt summary under the private lk path; list entries may be null.
     */
    @GET("api/private/lk/personal-accounts/summary")
    suspend fun getDebts(): Response<List<AccountPaymentStatusDto?>>
}
