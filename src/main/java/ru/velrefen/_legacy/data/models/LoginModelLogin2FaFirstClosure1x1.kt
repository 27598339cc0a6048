/*
 * Handles the result of the first two-factor login call as a suspend function over a coroutine
 * scope, which it does not use. A successful response stores the session under the phone taken
 * from the request data and then notifies the success listener. Any other outcome is turned into
 * an error by ErrorParser and passed to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.request.TenantLoginData
import ru.velrefen.domain.models_old.response.LoginResponse

/** Шаг 1 двухфакторного логина: сохраняет сессию и уведомляет успех, иначе делегирует ошибку. */
internal class LoginModelLogin2FaFirstClosure1x1(
    private val response: Response<LoginResponse>?,
    private val loginRequest: TenantLoginData,
    private val login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // Both store calls finish before the listener is notified. A missing body passes null
            // tokens to them.
            LocalSettingsHelper.setRegistered(loginRequest.phone, response.body()?.legacyToken)
            LocalSettingsHelper.setAuthTokens(loginRequest.phone, response.body()?.jwtToken)
            login2FaSuccessListener?.onLogin2Fa(response.body())
        } else {
            // This branch also runs for a null response, which is passed to the parser unchanged.
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
