/*
 * Forwards the accounts list from a successful find-accounts response to the listener, or passes
 * the parsed error of an unsuccessful response to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.AisAccounts
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelFindAccountsClosure1x1(
    private val response: Response<AisAccounts>?,
    private val listener: LoginModelOperations.FindAccountsListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // When the body is null, the listener is still called, with a null list.
            listener?.onAccountFound(response.body()?.accounts)
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
