/*
 * Turns a finished connection-request HTTP response into a single callback: a successful status
 * notifies the connect listener, and any other status goes to the error listener after ErrorParser
 * parses it. As a suspend function of CoroutineScope, an instance can be passed where a coroutine
 * block is expected.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

internal class LoginModelSendRequestConnectionClosure1x1(
    private val response: Response<ResponseBody>?,
    private val listener: LoginModelOperations.OnRequestConnectListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a 2xx status counts as success, so a 401, for example, takes the error branch.
        if (response?.isSuccessful == true) {
            listener?.onSendRequest()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
