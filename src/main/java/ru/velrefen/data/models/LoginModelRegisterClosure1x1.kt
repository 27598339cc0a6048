/*
 * Delivers a tenant registration response: on a 2xx status the returned User goes to the
 * registration listener, and otherwise the parsed error goes to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.model.User
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelRegisterClosure1x1(
    private val response: Response<User>?,
    private val registerTenantListener: LoginModelOperations.RegisterTenantListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // body() can be null even on success, so the listener has to accept a null user.
            registerTenantListener?.onTenantRegistered(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
