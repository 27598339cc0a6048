/*
 * Contract for personal account payments: a paged Flow of payments, statistics, receipts and
 * turnover history by period, debts, and settings for emailed receipts. Every member except the
 * paged list suspends and wraps its outcome in ResponseResult.
 */
package ru.velrefen.domain.repository.payments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.domain.models_old.PaymentStatistics
import ru.velrefen.domain.models_old.PersonalAccount
import ru.velrefen.domain.models_old.ReceiveReceiptByMailData
import ru.velrefen.domain.models_old.TurnoverStatement

interface PaymentsRepository {
    /**
     * Not a suspend call. It filters payments by a list of service types and delivers them as
     * PagingData.
     */
    fun loadUtilitiesAndTicketsPayments(
        personalAccountId: Long,
        serviceTypes: List<String>
    ): Flow<PagingData<Payment>>

    suspend fun loadPaymentStatistics(configurationItemId: Long): ResponseResult<PaymentStatistics>
    suspend fun loadReceipts(
        personalAccountId: Long,
        serviceType: String,
        year: Int,
        month: Int? = null
    ): ResponseResult<List<PersonalAccountReceipt>>

    suspend fun getDebts(): ResponseResult<List<AccountPaymentStatus>>
    /**
     * Takes no year or month, unlike loadReceipts, yet still returns a list of receipts.
     */
    suspend fun getFirstReceipt(
        personalAccountId: Long,
        serviceType: String
    ): ResponseResult<List<PersonalAccountReceipt>>

    suspend fun loadOperationHistory(
        personalAccountId: Long,
        debtType: String,
        year: Int
    ): ResponseResult<List<TurnoverStatement>>

    /**
     * Uses the same account and debt type keys as loadOperationHistory but takes no year.
     */
    suspend fun getOperationHistoryCount(
        personalAccountId: Long,
        debtType: String
    ): ResponseResult<Int>

    suspend fun resendEmailForReceipts(
        personalAccountId: Long,
        emailRequest: EmailRequest
    ): ResponseResult<Unit>

    suspend fun changeReceiveReceiptByMail(
        personalAccountId: Long,
        receiveReceiptByMail: ReceiveReceiptByMailData
    ): ResponseResult<PersonalAccount>
}
