/*
 * Sends the result of a tenant status request either to the status listener, with the parsed
 * TenantStatus, or to the error listener, with the model that ErrorParser built from the failed
 * response.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.TenantStatus
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Колбэк ответа на запрос статуса жильца.
 */
internal class LoginModelGetStatusClosure1x1(
    private val response: Response<TenantStatus>?,
    private val listener: LoginModelOperations.GetStatusListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The body may be null even when the status code is successful, and it is forwarded
            // unchanged.
            listener?.onGetStatus(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
