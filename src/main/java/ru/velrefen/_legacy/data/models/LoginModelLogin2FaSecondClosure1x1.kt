/*
 * Handles the result of the second two-factor login call. On success it stores the legacy and JWT
 * tokens under the given phone, which may be null, and notifies the success listener with the
 * body. Otherwise it hands the parsed error to the error listener. Unlike the first step, it takes
 * the phone directly rather than reading it from request data.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.response.LoginResponse

/** Шаг 2 двухфакторного логина: сохраняет сессию и уведомляет успех, иначе делегирует ошибку. */
internal class LoginModelLogin2FaSecondClosure1x1(
    private val response: Response<LoginResponse>?,
    private val phone: String?,
    private val login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            LocalSettingsHelper.setRegistered(phone, response.body()?.legacyToken)
            LocalSettingsHelper.setAuthTokens(phone, response.body()?.jwtToken)
            // The listener receives the raw body, which is null when the server sends none.
            login2FaSuccessListener?.onLogin2Fa(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
