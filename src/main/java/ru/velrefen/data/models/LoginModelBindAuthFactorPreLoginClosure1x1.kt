/*
 * Reports a finished auth-factor bind made before login, run as a suspend block: a successful
 * response passes its body, possibly null, to the bind listener, and anything else goes to the
 * error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.FactorResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelBindAuthFactorPreLoginClosure1x1(
    private val response: Response<FactorResponse>?,
    private val bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Callers must pass a non-null response, because a null one falls to the error branch and its
     * !! asserts presence.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            response?.isSuccessful == true -> {
                bindAuthFactorListener?.onBindAuthFactor(response.body())
            }
            else -> onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }

}
