package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse

/**
 * Delivers the outcome of sending a second-factor confirmation code. A 2xx response hands its body
 * to the confirm-code listener. Other statuses are parsed by ErrorParser and reported to the error
 * listener. It is invoked like a coroutine block.
 */
internal class LoginModelSendSecondFactorCodeClosure1x1(
    private val response: Response<SendConfirmFactorCodeResponse>?,
    private val sendCodeSuccessListener: LoginModelOperations.SendCodeToConfirmListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // A successful response without a body, such as a 204, still reaches this listener, so
            // the listener can receive null.
            sendCodeSuccessListener?.onSendCodeToConfirm(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
