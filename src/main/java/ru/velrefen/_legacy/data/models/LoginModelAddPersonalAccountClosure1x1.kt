/*
 * Routes the HTTP result of adding a personal account to one callback: a successful response
 * notifies the success listener, and a failed one is parsed into an error for the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

internal class LoginModelAddPersonalAccountClosure1x1(
    private val response: Response<ResponseBody?>?,
    private val accountSuccessListener: LoginModelOperations.AddAccountSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            accountSuccessListener?.onAddedSuccessed()
        } else {
            // A null response reaches neither listener, so the caller gets no callback at all.
            if (response != null) onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
