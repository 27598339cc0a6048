/*
 * Reports the outcome of an email update request through the shared success callback or the error
 * callback, and runs as a suspending block.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

/** Passes the email update response on to the success or error listener. */
internal class UserModelUpdateEmailClosure1x1(
    private val response: Response<ResponseBody>,
    private val listener: UserModelOperations.ActionSuccessListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the status code is checked; on 2xx onSuccessed fires without looking at the body,
        // otherwise the error branch runs.
        if (response.isSuccessful) {
            listener.onSuccessed()
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
