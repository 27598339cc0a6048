/*
 * Reports whether setting a new password succeeded; only the response status matters, and the
 * CoroutineScope passed in is not used.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

// Reports the result of setting a new password to the listeners.
internal class LoginModelSetNewPasswordClosure1x1(private val response: Response<ResponseBody>?,
                                                  private val listener: LoginModelOperations.SetPasswordListener?,
                                                  private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The ResponseBody is never read, so the success listener gets no data, only the call.
            listener?.onSetPassword()
        } else {
            // On a non-2xx status ErrorParser builds the error handed to onErrorListener.
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
