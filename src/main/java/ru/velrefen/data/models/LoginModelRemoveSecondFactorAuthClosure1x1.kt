/*
 * Routes the response of a second-factor removal call. A 2xx status passes the returned list of
 * second-factor entries to the removal listener, and any other status is parsed into an error for
 * the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.SecondFactorAuthResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelRemoveSecondFactorAuthClosure1x1(
    private val response: Response<List<SecondFactorAuthResponse>>?,
    private val removeSecondFactorListener: LoginModelOperations.RemoveSecondFactorListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The list is handed over as received, and it may be null.
            removeSecondFactorListener?.onRemoveSecondFactor(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
