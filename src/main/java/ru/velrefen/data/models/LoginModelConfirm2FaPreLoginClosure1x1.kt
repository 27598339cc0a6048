/*
 * Handles a two-factor confirmation made before login, as a suspend function that ignores its
 * CoroutineScope. A successful response passes its LoginResponse body straight to the listener
 * without storing anything. Any other response is turned into an error model by ErrorParser for
 * the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.LoginResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelConfirm2FaPreLoginClosure1x1(
    private val response: Response<LoginResponse>?,
    private val confirm2FaSuccessListener: LoginModelOperations.Confirm2FaSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The body may be null even on success, and it is forwarded as is.
            confirm2FaSuccessListener?.onSuccessed(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
