/*
 * Routes a finished accounts response to one of two listeners. A successful response passes the
 * account list from its body to the found-account listener. An unsuccessful one is parsed into an
 * error for the error listener. Calling the instance as a suspend function runs this check once.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.AisAccounts

/**
 * Delivers the found accounts or reports the error of an unsuccessful response.
 */
internal class LoginModelFindAccountsClosure1x1(
    private val response: Response<AisAccounts>?,
    private val findAccountsListener: LoginModelOperations.FindAccountsListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // A successful response with no body passes null to the listener.
            findAccountsListener?.onAccountFound(response.body()?.accounts)
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
