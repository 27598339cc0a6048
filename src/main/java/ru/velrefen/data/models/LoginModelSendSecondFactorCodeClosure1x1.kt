/*
 * Routes a second-factor code response to the matching listener; the instance is run as a suspend
 * function of a CoroutineScope and never uses the scope. Each run calls at most one listener,
 * chosen by the response status.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.SendConfirmFactorCodeResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

// Hands the second-factor code response to the listeners.
internal class LoginModelSendSecondFactorCodeClosure1x1(private val response: Response<SendConfirmFactorCodeResponse>?,
                                                        private val listener: LoginModelOperations.SendCodeToConfirmListener?,
                                                        private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // A 2xx status counts as success; the body may still be null and is passed on
            // unchecked.
            listener?.onSendCodeToConfirm(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
