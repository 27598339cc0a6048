/*
 * Dispatches the result of a connection request. A successful 2xx response fires the listener's
 * onSendRequest with no payload and leaves the ResponseBody unread, while any other response is
 * parsed into an error for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelSendRequestConnectionClosure1x1(
    private val response: Response<ResponseBody>?,
    private val listener: LoginModelOperations.OnRequestConnectListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            listener?.onSendRequest()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
