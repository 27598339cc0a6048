/*
 * Finishes a 2FA confirmation whose body is never read. Only isSuccessful decides between the
 * success callback and the error listener, which receives the parsed error.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

internal class LoginModelConfirm2FaClosure1x1(
    private val response: Response<ResponseBody>?,
    private val confirm2FaSuccessListener: LoginModelOperations.ActionSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) confirm2FaSuccessListener?.onSuccessed()
        else onErrorListener?.onError(ErrorParser.parseError(response!!))
    }
}
