/*
 * Handles the pre-login auth factor binding reply the same way as the logged-in variant: success
 * forwards the FactorResponse body to the bind listener, and failure sends the parsed error model
 * to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.FactorResponse

internal class LoginModelBindAuthFactorPreLoginClosure1x1(
    private val response: Response<FactorResponse>?,
    private val bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // No null check is made on body(), so the listener has to cope with a null
            // FactorResponse.
            bindAuthFactorListener?.onBindAuthFactor(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
