/*
 * Dispatches the HTTP result of binding an auth factor: a successful response goes to the bind
 * listener with its FactorResponse body, and any other response is parsed by ErrorParser into an
 * error model for the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.FactorResponse

internal class LoginModelBindAuthFactorClosure1x1(
    private val response: Response<FactorResponse>?,
    private val bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // body() is forwarded without a null check, so onBindAuthFactor may receive null.
            bindAuthFactorListener?.onBindAuthFactor(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
