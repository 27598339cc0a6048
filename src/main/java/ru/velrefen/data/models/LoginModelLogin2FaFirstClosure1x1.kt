/*
 * Completes a two-factor login. On a successful response, it records the legacy token as the
 * phone's registration and saves the JWT under the same phone. After that, it passes the whole
 * response body to the success listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.request.TenantLoginData
import ru.velrefen.domain.models.response.LoginResponse

/**
 * Колбэк ответа на запрос входа с двухфакторной аутентификацией.
 */
internal class LoginModelLogin2FaFirstClosure1x1(
    private val response: Response<LoginResponse>?,
    private val loginRequest: TenantLoginData,
    private val login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The phone from the original request is the key for both stored tokens. If the body
            // is null, a null token is stored.
            LocalRepository.getInstance().setRegistered(loginRequest.phone, response.body()?.legacyToken)
            SharedPreferencesHelper.setJwtAuthToken(loginRequest.phone, response.body()?.jwtToken)
            // Both tokens are written before this call, so whatever the listener starts can
            // already read them from storage.
            login2FaSuccessListener?.onLogin2Fa(response.body())
        }
    }
}
