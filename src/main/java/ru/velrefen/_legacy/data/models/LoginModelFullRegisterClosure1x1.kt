/*
 * Completes registration from a token response. On success, the stored temporary auth token is
 * cleared and then the body goes to the registered listener. On failure, the parsed error goes to
 * the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.Token

/**
 * On successful registration drops the temporary auth token and delivers the new token,
 * otherwise reports the error.
 */
internal class LoginModelFullRegisterClosure1x1(
    private val response: Response<Token>?,
    private val registerListener: LoginModelOperations.FullRegisterListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The temporary token is cleared before the listener runs, so the listener runs with
            // it already cleared. A failed response leaves the token in place.
            LocalSettingsHelper.tmpAuthToken = null
            registerListener?.onRegistered(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
