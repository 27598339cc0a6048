/*
 * Reacts to a finished call that returns a PasswordResetResponse. On success, the body's jwtToken
 * goes to setAuthTokens as the second argument and the success listener is signalled. Anything
 * else reaches the error listener as a parsed error.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.response.PasswordResetResponse

internal class LoginModelCheckLsClosure1x1(
    private val response: Response<PasswordResetResponse>?,
    private val checkLsSuccessListener: LoginModelOperations.ActionSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            LocalSettingsHelper.setAuthTokens(null, response.body()?.jwtToken)
            checkLsSuccessListener?.onSuccessed()
        } else onErrorListener?.onError(ErrorParser.parseError(response!!))
    }
}
