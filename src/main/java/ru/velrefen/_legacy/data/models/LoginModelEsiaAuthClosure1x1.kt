/*
 * Finishes a token request that has no error listener. On success, it sets tmpAuthToken to the
 * body's token, which may be null, and sets authToken to that token or an empty string. It then
 * passes the body on. A failure, including a null response, only calls onNotFinderToken, with no
 * error parsing.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.EsiaAuth

internal class LoginModelEsiaAuthClosure1x1(
    private val response: Response<EsiaAuth>?,
    private val onEsiaAuthListener: LoginModelOperations.OnEsiaAuthListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            LocalSettingsHelper.tmpAuthToken = response.body()?.token
            LocalSettingsHelper.authToken = response.body()?.token ?: ""
            onEsiaAuthListener?.onFinderToken(response.body())
        } else onEsiaAuthListener?.onNotFinderToken()
    }
}
