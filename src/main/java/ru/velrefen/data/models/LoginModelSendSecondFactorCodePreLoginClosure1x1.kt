/*
 * Routes the second-factor code response sent before login to the listeners, using the same
 * success and error split as the other login closures; the CoroutineScope argument is not used.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.SendConfirmFactorCodeResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

// Hands the pre-login second-factor code response to the listeners.
internal class LoginModelSendSecondFactorCodePreLoginClosure1x1(private val response: Response<SendConfirmFactorCodeResponse>?,
                                                                private val listener: LoginModelOperations.SendCodeToConfirmListener?,
                                                                private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The nullable body goes straight to onSendCodeToConfirm, with no check for an empty
            // body.
            listener?.onSendCodeToConfirm(response.body())
        } else {
            // Any non-2xx status is parsed by ErrorParser for the error listener.
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
