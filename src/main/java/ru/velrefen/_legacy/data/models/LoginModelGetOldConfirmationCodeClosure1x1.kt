/*
 * Converts an already received HTTP response into a listener callback, as a suspending function of
 * a coroutine scope. A 2xx status notifies the confirmation code listener without reading the
 * body. Any other status is parsed by ErrorParser and handed to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

internal class LoginModelGetOldConfirmationCodeClosure1x1(
    private val response: Response<ResponseBody>?,
    private val confirmationCodeListener: LoginModelOperations.ConfirmationCodeOldListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            confirmationCodeListener?.onCodeSent()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
