/*
 * Handles the response to a reset-password code request. On success, it first saves auth tokens
 * keyed by the request's login value and then passes the response body to the success listener.
 * Any other outcome is parsed by ErrorParser and sent to the error listener. Either listener may
 * be null, and then that branch does nothing.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.request.ResetPasswordRequest
import ru.velrefen.domain.models_old.response.SendResetPasswordCodeResponse

internal class LoginModelSendResetPasswordCodeClosure1x1(
    private val response: Response<SendResetPasswordCodeResponse>?,
    private val login: ResetPasswordRequest,
    private val sendResetPasswordCodeSuccessListener: LoginModelOperations.SendResetPasswordCodeSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // Tokens are saved before the listener hears of success. A missing body yields a null
            // token here instead of an exception.
            LocalSettingsHelper.setAuthTokens(login.value, response.body()?.token)
            // Retrofit's body() returns the same stored object on each call, so this is the body
            // whose token was just saved.
            sendResetPasswordCodeSuccessListener?.onCodeSent(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
