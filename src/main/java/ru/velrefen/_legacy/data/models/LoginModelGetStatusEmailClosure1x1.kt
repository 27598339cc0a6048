/*
 * Handles a tenant status response the same way LoginModelGetStatusClosure1x1 does. A 2xx status
 * sends the possibly null body to the status listener. Any other status sends ErrorParser's result
 * to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.TenantStatus

internal class LoginModelGetStatusEmailClosure1x1(
    private val response: Response<TenantStatus>?,
    private val listener: LoginModelOperations.GetStatusListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        if (response?.isSuccessful == true) {
            // It reports through the same GetStatusListener callback as
            // LoginModelGetStatusClosure1x1.
            listener?.onGetStatus(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
