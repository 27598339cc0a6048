/*
 * Handles the tenant status request made by e-mail. It shares GetStatusListener and the same
 * success and error split with the phone-based status callback, so one listener can serve both
 * requests.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.TenantStatus
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Колбэк ответа на запрос статуса жильца по e-mail.
 */
internal class LoginModelGetStatusEmailClosure1x1(
    private val response: Response<TenantStatus>?,
    private val listener: LoginModelOperations.GetStatusListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The listener cannot tell whether this status came from the e-mail request or from
            // the other status request.
            listener?.onGetStatus(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
