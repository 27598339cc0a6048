/*
 * Turns a connection-request response into a callback. A 2xx status calls onSendRequest without
 * any data, since the ResponseBody is not read, and any other status is parsed by ErrorParser and
 * passed to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelSendNewRequestConnectionClosure1x1(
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
