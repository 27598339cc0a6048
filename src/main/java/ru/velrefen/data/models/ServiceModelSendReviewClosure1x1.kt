/*
 * Holds the finished response of a review submission and acts as a suspend function of a
 * CoroutineScope, which it ignores.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

// Reports the outcome of sending a review to the listeners.
internal class ServiceModelSendReviewClosure1x1(
    private val response: Response<ResponseBody>,
    private val sendReviewListener: ServiceModelOperations.SendReviewListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The response body is never read; only a 2xx status counts as sent.
            sendReviewListener.onReviewSent()
        } else {
            // Both listeners are non-null here, so every invocation notifies exactly one of them.
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
