/*
 * Sends two receipt-delivery requests for a personal account through the shared Retrofit API
 * service and reports each outcome through lambdas supplied by the caller. Each method builds a
 * request body, enqueues the call asynchronously, and relays success or error from the
 * RetrofitCallbackNew hooks. On error, the core ErrorModelNew is copied into the data-layer
 * ErrorModelNew, with a missing title becoming an empty string and null passed as the sixth
 * argument. No state is kept between calls.
 */
package ru.velrefen.data.models

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ru.velrefen.app.retrofit.RetrofitCallbackNew
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.data.ErrorModelNew
import ru.velrefen.domain.interactor.PersonalProfileModelOperations
import ru.velrefen.domain.models.PersonalAccount
import ru.velrefen.domain.models.request.EmailRequest
import ru.velrefen.domain.models.request.SetReceiveTypeForReceiptsRequest

class PersonalProfileModel : PersonalProfileModelOperations {

    override fun setReceiveTypeForReceipts(personalAccountId: Long, receiveByMail: Boolean, email: String?, onSuccess: (PersonalAccount) -> Unit, onErrorListener: (ErrorModelNew) -> Unit) {
        val uploadRequest = SetReceiveTypeForReceiptsRequest(email, if (receiveByMail) true else false)
        RetrofitManager.getAPIService().setReceiveTypeForReceipts(personalAccountId, uploadRequest).enqueue(object : RetrofitCallbackNew<PersonalAccount>() {
            override fun onSuccess(call: Call<PersonalAccount>?, response: Response<PersonalAccount>?) {
                // If the response or its body is null, neither onSuccess nor onErrorListener runs,
                // so the caller gets no result.
                response?.body()?.let { it ->
                    onSuccess.invoke(it)
                }
            }

            override fun onError(errorModel: ru.velrefen.core.data.errors.ErrorModelNew?) {
                // A null errorModel is dropped without calling onErrorListener.
                errorModel?.let {
                    onErrorListener.invoke(ErrorModelNew(it.traceId, it.errorCode, it.title ?: "", it.errorMessage, it.techMessage, null, it.data))
                }
            }

        })
    }

    override fun resendEmailForReceipts(personalAccountId: Long, email: String, onSuccess: () -> Unit, onErrorListener: (ErrorModelNew) -> Unit) {
        val uploadRequest = EmailRequest(email)
        RetrofitManager.getAPIService().resendEmailForReceipts(personalAccountId, uploadRequest).enqueue(object : RetrofitCallbackNew<ResponseBody>() {
            override fun onSuccess(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // The response body is never read, so success only signals that the call
                // completed.
                onSuccess.invoke()
            }

            override fun onError(errorModel: ru.velrefen.core.data.errors.ErrorModelNew?) {
                errorModel?.let {
                    onErrorListener.invoke(ErrorModelNew(it.traceId, it.errorCode, it.title ?: "", it.errorMessage, it.techMessage, null, it.data))
                }
            }

        })
    }

}
