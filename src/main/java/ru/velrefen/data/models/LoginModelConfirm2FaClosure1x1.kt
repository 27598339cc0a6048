/*
 * Reports the result of a two-factor confirmation as a suspend function of an unused
 * CoroutineScope. A successful response only triggers the success callback; the ResponseBody is
 * neither read nor stored. A response that is not successful is parsed by ErrorParser and passed
 * to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelConfirm2FaClosure1x1(
    private val response: Response<ResponseBody>?,
    private val confirm2FaSuccessListener: LoginModelOperations.ActionSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // Only the HTTP status matters here, so an empty body still counts as success.
            confirm2FaSuccessListener?.onSuccessed()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
