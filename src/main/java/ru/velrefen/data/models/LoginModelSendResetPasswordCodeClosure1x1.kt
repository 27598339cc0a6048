/*
 * Finishes a reset-password-code request from its Retrofit response; the class is run as a suspend
 * function of a CoroutineScope and never uses the scope. On success the token is written before
 * the success listener is notified.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.request.ResetPasswordRequest
import ru.velrefen.domain.models.response.SendResetPasswordCodeResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

// Stores the received token and hands the reset-password response to the listeners.
internal class LoginModelSendResetPasswordCodeClosure1x1(private val response: Response<SendResetPasswordCodeResponse>?,
                                                         private val request: ResetPasswordRequest,
                                                         private val listener: LoginModelOperations.SendResetPasswordCodeSuccessListener?,
                                                         private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            val value = request.value
            val body = response.body()
            // The token is saved under the request's value; an empty body gives a null token,
            // which is passed on as is.
            SharedPreferencesHelper.setJwtAuthToken(value, body?.token)
            listener?.onCodeSent(response.body())
        } else {
            // A non-2xx status is turned into an error by ErrorParser and goes only to the error
            // listener.
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
