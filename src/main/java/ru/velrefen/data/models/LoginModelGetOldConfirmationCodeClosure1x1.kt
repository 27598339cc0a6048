/*
 * Reports the result of requesting the old-style confirmation code. A successful response only
 * signals that the code was sent, and its body is never read. A failed response is parsed into an
 * error for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelGetOldConfirmationCodeClosure1x1(
    private val response: Response<ResponseBody>?,
    private val confirmationCodeListener: LoginModelOperations.ConfirmationCodeOldListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            confirmationCodeListener?.onCodeSent()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
