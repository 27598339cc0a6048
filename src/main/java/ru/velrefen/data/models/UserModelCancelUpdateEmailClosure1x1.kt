/*
 * Maps the outcome of a cancel-email-update request to either the shared success callback or the
 * error callback, run as a suspending block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the cancel-email-update response on to the success or error listener. */
internal class UserModelCancelUpdateEmailClosure1x1(
    private val response: Response<ResponseBody>,
    private val listener: UserModelOperations.ActionSuccessListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            listener.onSuccessed()
        } else {
            // Every non-2xx reply lands here, and the listener gets whatever
            // ErrorParser.parseError derives from the response.
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
