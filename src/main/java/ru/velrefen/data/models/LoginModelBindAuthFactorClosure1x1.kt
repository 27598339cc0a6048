/*
 * Reports a finished auth-factor bind call when run as a suspend block: a successful response
 * sends its body to the bind listener, and any other outcome goes to the error listener as a
 * parsed error.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.FactorResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelBindAuthFactorClosure1x1(
    private val response: Response<FactorResponse>?,
    private val bindAuthFactorListener: LoginModelOperations.BindAuthFactorListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response falls to the error branch, whose !! requires callers to supply one.
        when {
            response?.isSuccessful == true -> {
                bindAuthFactorListener?.onBindAuthFactor(response.body())
            }
            else -> onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }

}
