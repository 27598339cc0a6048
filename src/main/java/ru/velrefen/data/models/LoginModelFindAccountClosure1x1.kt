/*
 * Finishes a find-account request from its response. On success it stamps the returned account
 * with the balance and date from the supplied account data and hands the account to the listener.
 * Otherwise it parses the error response and reports it to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.AccountData
import ru.velrefen.domain.models.FoundAccount
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelFindAccountClosure1x1(
    private val response: Response<FoundAccount>?,
    private val data: AccountData?,
    private val listener: LoginModelOperations.FindAccountListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            val account = response.body() as FoundAccount

            // Without account data, sum falls back to 0 and date to an empty string.
            account.sum = data?.utilitiesBalance ?: 0
            account.date = data?.date ?: ""

            listener?.onAccountFound(account)
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
