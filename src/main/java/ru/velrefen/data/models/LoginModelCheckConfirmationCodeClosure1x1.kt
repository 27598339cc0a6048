/*
 * Handles the outcome of a confirmation-code check as a suspend function value that receives a
 * CoroutineScope but never uses it. A successful response saves the body's token as the temporary
 * auth token in the LocalRepository singleton and then passes the body to the listener. Any other
 * response is turned into an error model by ErrorParser and passed to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.dto.registration.CheckConfirmationCodeResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelCheckConfirmationCodeClosure1x1(
    private val response: Response<CheckConfirmationCodeResponse>?,
    private val listener: LoginModelOperations.CheckConfirmationCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The token is written before the listener runs, so it is already stored when the
            // listener is notified. A missing body or token stores null, replacing any earlier
            // value.
            LocalRepository.getInstance().tmpAuthToken = response.body()?.token
            listener?.onCheckCode(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
