/*
 * Converts the response to a new connection request into an event. Success calls onSendRequest
 * without reading the body. Other responses are parsed by ErrorParser and sent to the error
 * listener. Nothing is stored, and the coroutine scope is unused.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

/** Ответ отправки запроса на подключение: событие [LoginModelOperations.OnRequestConnectListener] либо делегация ошибки. */
internal class LoginModelSendNewRequestConnectionClosure1x1(
    private val response: Response<ResponseBody>?,
    private val listener: LoginModelOperations.OnRequestConnectListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            listener?.onSendRequest()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
