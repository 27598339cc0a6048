/*
 * Reports the outcome of a tenant registration call. Success forwards the body, a User that may
 * itself be null, to the register listener. Failure goes through ErrorParser to the error
 * listener. The out projection lets a response typed with any User subtype be passed in.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.data.model.User

/** Ответ регистрации: событие [LoginModelOperations.RegisterTenantListener] либо делегация ошибки. */
internal class LoginModelRegisterClosure1x1(
    private val response: Response<out User?>?,
    private val registerTenantListener: LoginModelOperations.RegisterTenantListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The body is forwarded without a check, so a successful response with no body yields
            // null.
            registerTenantListener?.onTenantRegistered(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
