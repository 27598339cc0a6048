/*
 * Follows the same flow for checking a password-reset code. On success, the body's jwtToken is
 * stored via setAuthTokens with null as the first argument, and then the listener receives the
 * body. Otherwise the error listener gets the parsed error.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.response.PasswordResetResponse

internal class LoginModelCheckResetPasswordCodeClosure1x1(
    private val response: Response<PasswordResetResponse>?,
    private val checkResetPasswordCodeSuccessListener: LoginModelOperations.CheckResetPasswordCodeSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The token is stored first, so it is already set when onCodeChecked runs.
            LocalSettingsHelper.setAuthTokens(null, response.body()?.jwtToken)
            checkResetPasswordCodeSuccessListener?.onCodeChecked(response.body())
        } else onErrorListener?.onError(ErrorParser.parseError(response!!))
    }
}
