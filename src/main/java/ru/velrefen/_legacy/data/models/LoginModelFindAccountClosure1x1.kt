/*
 * Turns a finished find-account response into a listener call. On success, the response body is
 * changed in place to carry the balance and date from the account data, then handed to the
 * found-account listener. Otherwise the response is parsed into an error for the error listener.
 * The class is itself a suspend function of a coroutine scope, so one call runs this branch once.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.FoundAccount

/**
 * Delivers a found account, filled with the balance and date of the given account data,
 * or reports the error of an unsuccessful response.
 */
internal class LoginModelFindAccountClosure1x1(
    private val response: Response<FoundAccount>?,
    private val data: AccountData?,
    private val findAccountsListener: LoginModelOperations.FindAccountListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            with(response.body()!!) {
                // When data is null, the body gets a zero sum here and an empty date below.
                this.sum = data?.utilitiesBalance ?: 0L

                this.date = data?.date ?: ""

                findAccountsListener?.onAccountFound(this)
            }
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
