/*
 * Fetches payments, QR payments, receipts, payment statistics and operation history through the
 * shared Retrofit API service. Each method builds a call, enqueues it asynchronously and gives a
 * RetrofitCallbackNew that sends results to the supplied listener and failures to the error
 * listener. The paged loaders unpack PageInfo into its results list and its hasMore flag. The only
 * shared value is the PAGE_SIZE constant used for operation history. When the service returns no
 * call, nothing is sent and neither listener is called.
 */
package ru.velrefen.data.models

import retrofit2.Call
import retrofit2.Response

import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.interactor.PaymentModelOperations
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.Payment
import ru.velrefen.domain.models.PaymentStatistics
import ru.velrefen.domain.models.PersonalAccountReceipt
import ru.velrefen.domain.models.QrPayment
import ru.velrefen.domain.models.TurnoverStatement

/**
 * Keeps no fields, so calls do not depend on each other and can run at the same time.
 */
class PaymentModel : PaymentModelOperations {

    override fun loadPayments(
            personalAccountId: Long,
            serviceType: String,
            page: Int,
            pageSize: Int,
            paymentsListener: PaymentModelOperations.PaymentsListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // Because of the safe call, a null Call skips the request silently, leaving the caller
        // without a callback.
        val call = RetrofitManager.getAPIService().getPayments(personalAccountId, serviceType, page, pageSize)
        call?.enqueue( object : RetrofitCallbackNew<PageInfo<Payment>>() {
            override fun onSuccess(call: Call<PageInfo<Payment>>?, response: Response<PageInfo<Payment>>?) {
                // A null response or null body calls no listener, so a caller waiting on this has
                // no signal. For example, a body with isHasMore true and ten results gives
                // onPaymentsLoaded(results, true).
                if(response != null) {
                    val info = response.body()
                    if (info != null) {
                        val hasMore = info.isHasMore
                        paymentsListener.onPaymentsLoaded(response.body()?.results, hasMore)
                    }
                }
            }

            // RetrofitCallbackNew decides which outcomes count as errors. This only passes its
            // ErrorModelNew, possibly null, to the caller's error listener.
            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun loadUtilitiesAndTicketsPayments(
            personalAccountId: Long,
            page: Int,
            pageSize: Int,
            serviceTypes: List<String>,
            paymentsListener: PaymentModelOperations.PaymentsListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // All service types go in one request, and the results are returned together as one paged
        // list.
        val call = RetrofitManager.getAPIService().getUtilitiesAndTicketsPayments(personalAccountId, page, pageSize, serviceTypes)
        call?.enqueue( object : RetrofitCallbackNew<PageInfo<Payment>>() {
            override fun onSuccess(call: Call<PageInfo<Payment>>?, response: Response<PageInfo<Payment>>?) {
                if(response != null) {
                    val info = response.body()
                    if (info != null) {
                        val hasMore = info.isHasMore
                        paymentsListener.onPaymentsLoaded(response.body()?.results, hasMore)
                    }
                }
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun loadQrPayments(
            page: Int,
            pageSize: Int,
            paymentsListener: PaymentModelOperations.QrPaymentsListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // Only paging arguments are sent, with no personal account ID.
        val call = RetrofitManager.getAPIService().getQrPayments(page, pageSize)
        call?.enqueue( object : RetrofitCallbackNew<PageInfo<QrPayment>>() {
            override fun onSuccess(call: Call<PageInfo<QrPayment>>?, response: Response<PageInfo<QrPayment>>?) {
                if(response != null) {
                    val info = response.body()
                    if (info != null) {
                        val hasMore = info.isHasMore
                        paymentsListener.onPaymentsLoaded(response.body()?.results, hasMore)
                    }
                }
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun loadReceipts(
            personalAccountId: Long,
            serviceType: String,
            page: Int,
            pageSize: Int,
            receiptsListener: PaymentModelOperations.ReceiptsListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        val call = RetrofitManager.getAPIService().getReceipts(personalAccountId, serviceType, page, pageSize)
        call?.enqueue( object : RetrofitCallbackNew<PageInfo<PersonalAccountReceipt>>() {
            // Uses the same null guards as the payment loaders, so a missing body calls neither
            // listener.
            override fun onSuccess(call: Call<PageInfo<PersonalAccountReceipt>>?, response: Response<PageInfo<PersonalAccountReceipt>>?) {
                if(response != null) {
                    val info = response.body()
                    if (info != null) {
                        val hasMore = info.isHasMore
                        receiptsListener.onReceiptsLoaded(response.body()?.results, hasMore)
                    }
                }
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

   override fun loadPaymentStatistics(
           configurationItemId: Long,
           successListener: PaymentModelOperations.PaymentStatisticsListener,
           onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // The call type is written out here and may be null, as in the other loaders.
        val call: Call<PaymentStatistics>? = RetrofitManager.getAPIService().getPaymentStatistics(configurationItemId)
        call?.enqueue(object : RetrofitCallbackNew<PaymentStatistics>() {
            override fun onSuccess(call: Call<PaymentStatistics>?, response: Response<PaymentStatistics>?) {
                // Unlike the paged loaders, this always calls the success listener, passing null
                // when the response or its body is missing.
                successListener.onPaymentStatisticsLoaded(response?.body())
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    override fun loadOperationHistory(
            personalAccountId: Long,
            debtType: String,
            page: Int,
            operationHistoryListener: PaymentModelOperations.OperationHistoryListener,
            onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        // The page size is fixed at PAGE_SIZE, so callers choose only the page. The debt type goes
        // last in the service's argument order.
        val call: Call<PageInfo<TurnoverStatement>>? = RetrofitManager.getAPIService().getOperationHistory(personalAccountId, page, PAGE_SIZE, debtType)
        call?.enqueue(object : RetrofitCallbackNew<PageInfo<TurnoverStatement>>() {
            override fun onSuccess(call: Call<PageInfo<TurnoverStatement>>?, response: Response<PageInfo<TurnoverStatement>>?) {
                // Drops null entries. A missing body or results list gives null rather than an
                // empty list.
                val turnoverStatements = response?.body()?.results?.filterNotNull()
                // hasMore defaults to false when the body is missing. For example, a null body
                // gives onOperationHistoryLoaded(null, false), which tells the caller that paging
                // is over.
                val hasMore = response?.body()?.isHasMore ?: false
                operationHistoryListener.onOperationHistoryLoaded(turnoverStatements, hasMore)
            }

            override fun onError(responseError: ErrorModelNew?) {
                onErrorListener.onError(responseError)
            }
        })
    }

    companion object {
        /**
         * The only page size used by loadOperationHistory. Changing it changes how many statements
         * each page request asks for.
         */
        private const val PAGE_SIZE = 10
    }
}
