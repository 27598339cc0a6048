/*
 * Maps the set-new-password response to a callback. A 2xx status triggers the password listener
 * with no data, because the raw ResponseBody is not read. Other statuses are parsed into an error
 * for the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

internal class LoginModelSetNewPasswordClosure1x1(
    private val response: Response<ResponseBody>?,
    private val setPasswordListener: LoginModelOperations.SetPasswordListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // Any 2xx code, for example 200 or 204, lands here regardless of body content.
            setPasswordListener?.onSetPassword()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
