/*
 * Routes the response of setting a password to one of two listeners by its status, ignoring the
 * CoroutineScope argument.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Token
import ru.velrefen.modern.data.network.utils.ErrorParser

// Hands the token received after setting the password to the listeners.
internal class LoginModelSetShortPasswordClosure1x1(private val response: Response<Token>?,
                                                    private val listener: LoginModelOperations.SetShortPasswordListener?,
                                                    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // A 2xx status passes the possibly null Token body to onSetPassword; no token is
            // stored here.
            listener?.onSetPassword(response.body())
        } else {
            // Other statuses are parsed by ErrorParser and reported through onErrorListener, if
            // one is set.
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
