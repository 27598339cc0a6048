/*
 * Reports the outcome of a login request that returns a Token, as a suspending function of a
 * coroutine scope. A 2xx status hands the body, possibly null, to the success listener. Any other
 * status is converted by ErrorParser and sent to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.Token

internal class LoginModelLoginClosure1x1(
    private val response: Response<Token>?,
    private val listener: LoginModelOperations.LoginSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        if (response?.isSuccessful == true) {
            listener?.onSuccessed(
                response.body()
            )
        } else {
            // Unlike LoginModelLoginClosure2x1, no error code is singled out here, so every
            // failure reaches the error listener.
            onErrorListener?.onError(
                ErrorParser.parseError(
                    response!!
                )
            )
        }
    }
}
