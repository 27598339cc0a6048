/*
 * Reports the result of the pre-login second-factor code request. A 2xx response passes its
 * SendConfirmFactorCodeResponse body to the confirm-code listener. Any other status becomes a
 * parsed error for the error listener. Only one of the two callbacks fires per invocation.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse

internal class LoginModelSendSecondFactorCodePreLoginClosure1x1(
    private val response: Response<SendConfirmFactorCodeResponse>?,
    private val sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // Success is judged by the status code alone, so the body passed on may be null.
            sendCodeSuccessListener?.onSendCodeToConfirm(response.body())
        } else {
            // A null error listener makes this branch a silent no-op once parsing is done.
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
