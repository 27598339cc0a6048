/*
 * Reacts to a finished confirmation-code check. A successful response stores its body's token as
 * tmpAuthToken and passes the body to the listener. Any other response goes to the error listener
 * as a parsed error. As a suspend (CoroutineScope) -> Unit, it runs when invoked with a scope that
 * it never reads.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.CheckConfirmationCodeResponse

internal class LoginModelCheckConfirmationCodeClosure1x1(
    private val response: Response<CheckConfirmationCodeResponse>?,
    private val listener: LoginModelOperations.CheckConfirmationCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // body() can be null even on success, and the stored token is then null.
            LocalSettingsHelper.tmpAuthToken = response.body()?.token
            listener?.onCheckCode(response.body())
        } else onErrorListener?.onError(ErrorParser.parseError(response!!))
    }
}
