/*
 * Turns payment-related network calls into domain results. Each method wraps one APIMethods call
 * in fetchData or fetchPagingData from BaseRepositoryImpl and passes a mapper that converts the
 * response. The paging variant is used where the API answers with a page. The payments list is
 * exposed as a Paging flow whose source factory receives this repository. Receipts and operation
 * history instead make a single request with the fixed arguments 0 and 50.
 */
package ru.velrefen.data.repository.payments

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.mappers.clients.toPersonalAccount
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.api.PersonalAccountsApi
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.domain.models_old.PaymentStatistics
import ru.velrefen.domain.models_old.PersonalAccount
import ru.velrefen.domain.models_old.ReceiveReceiptByMailData
import ru.velrefen.domain.models_old.TurnoverStatement
import ru.velrefen.domain.repository.payments.PaymentsRepository

@Singleton
class PaymentsRepositoryImpl @Inject constructor(internal val apiService: APIMethods) :
    BaseRepositoryImpl(), PaymentsRepository {

    override fun loadUtilitiesAndTicketsPayments(
        personalAccountId: Long,
        serviceTypes: List<String>
    ): Flow<PagingData<Payment>> {
        // Pager asks the factory for a fresh PagingSource on every invalidation. It passes this
        // repository so the source can reach apiService. With only a page size given,
        // PagingConfig's initial load defaults to three pages, here 30 items.
        return Pager(
            PagingConfig(DEFAULT_PAGE_SIZE),
            pagingSourceFactory = PaymentsRepositoryImplLoadUtilitiesAndTicketsPaymentsPaymentsPagerClosure(
                personalAccountId,
                serviceTypes,
                this
            )
        ).flow
    }

    override suspend fun loadReceipts(
        personalAccountId: Long,
        serviceType: String,
        year: Int,
        month: Int?
    ): ResponseResult<List<PersonalAccountReceipt>> {
        return fetchPagingData({
            // month is forwarded as is, null included. Because 0 and 50 are fixed, this always
            // requests the same single page.
            apiService.getReceipts(
                personalAccountId,
                serviceType,
                year,
                month,
                0,
                50
            )
        }, mapper = PaymentsRepositoryImplLoadReceiptsClosure3)
    }

    override suspend fun getFirstReceipt(
        personalAccountId: Long,
        serviceType: String
    ): ResponseResult<List<PersonalAccountReceipt>> {
        // The cast requires apiService to also implement PersonalAccountsApi, otherwise it throws
        // ClassCastException at call time.
        return fetchPagingData({
            (apiService as PersonalAccountsApi).getFirstReceipt(
                personalAccountId,
                serviceType
            )
        }, mapper = PaymentsRepositoryImplGetFirstReceiptClosure3)
    }

    override suspend fun loadPaymentStatistics(configurationItemId: Long): ResponseResult<PaymentStatistics> {
        return fetchData({
            apiService.getPaymentStatistics(configurationItemId)
        }, mapper = PaymentsRepositoryImplLoadPaymentStatisticsClosure3)
    }


    override suspend fun loadOperationHistory(
        personalAccountId: Long,
        debtType: String,
        year: Int
    ): ResponseResult<List<TurnoverStatement>> {
        return fetchPagingData({
            apiService.getOperationHistory(personalAccountId, 0, year, 50, debtType)
        }, mapper = PaymentsRepositoryImplLoadOperationHistoryClosure3)
    }

    override suspend fun getOperationHistoryCount(
        personalAccountId: Long,
        debtType: String
    ): ResponseResult<Int> {
        // The page's items are not used; only the total reported by fetchPagingData matters.
        val responseResult = fetchPagingData({
            apiService.getOperationHistoryCount(personalAccountId, 0, 50, debtType)
        }, mapper = PaymentsRepositoryImplGetOperationHistoryCountPagingDataClosure2)

        // Error is returned unchanged. On Success the list is dropped and the total becomes the
        // value, so a page of 50 items with a total of 120 yields Success(120).
        return when (responseResult) {
            is ResponseResult.Error -> responseResult
            is ResponseResult.Success -> ResponseResult.Success(responseResult.total)
        }
    }

    override suspend fun getDebts(): ResponseResult<List<AccountPaymentStatus>> {
        return fetchData({
            apiService.getDebts()
        }, mapper = PaymentsRepositoryImplGetDebtsClosure3)
    }

    override suspend fun changeReceiveReceiptByMail(
        personalAccountId: Long,
        receiveReceiptByMail: ReceiveReceiptByMailData
    ): ResponseResult<PersonalAccount> {
        // The trailing lambda is the mapper and converts the response with toPersonalAccount.
        return fetchData({
            apiService.receiveReceiptByMail(
                personalAccountId,
                receiveReceiptByMail
            )
        }) {
            it.toPersonalAccount()
        }
    }

    override suspend fun resendEmailForReceipts(
        personalAccountId: Long,
        emailRequest: EmailRequest
    ): ResponseResult<Unit> {
        return fetchData({
            apiService.resendEmailForReceipts(personalAccountId, emailRequest)
        }, mapper = PaymentsRepositoryImplResendEmailForReceiptsClosure3)
    }

    companion object {
        /**
         * Used only by the Pager in loadUtilitiesAndTicketsPayments. The other list calls pass 50
         * directly.
         */
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
