/*
 * Routes the short-password response to exactly one listener. A 2xx status delivers the Token body
 * through the password listener. Other statuses are parsed into an error for the error listener.
 * Instances run as suspend blocks taking a CoroutineScope.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.Token

internal class LoginModelSetShortPasswordClosure1x1(
    private val response: Response<Token>?,
    private val listener: LoginModelOperations.SetShortPasswordListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The status check decides success, so a bodiless 2xx still calls this with null.
            listener?.onSetPassword(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
