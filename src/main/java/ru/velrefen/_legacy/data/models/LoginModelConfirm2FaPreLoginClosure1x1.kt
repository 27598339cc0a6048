/*
 * Finishes a 2FA confirmation made before login, and nothing is stored along the way. A successful
 * response passes its LoginResponse body, which may be null, to the listener. Any other response
 * is parsed and sent to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.LoginResponse

internal class LoginModelConfirm2FaPreLoginClosure1x1(
    private val response: Response<LoginResponse>?,
    private val confirm2FaSuccessListener: LoginModelOperations.Confirm2FaSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) confirm2FaSuccessListener?.onSuccessed(response.body())
        else onErrorListener?.onError(ErrorParser.parseError(response!!))
    }
}
