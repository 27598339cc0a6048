/*
 * Handles a confirmation-code response. On success it saves the returned token as the temporary
 * auth token and notifies the listener with the whole body, and on failure the parsed error goes
 * to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.dto.registration.SendConfirmationCodeResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelSendConfirmationCodeClosure1x1(
    private val response: Response<SendConfirmationCodeResponse>?,
    private val confirmationCodeListener: LoginModelOperations.ConfirmationCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The token is stored before the listener runs, so anything the listener triggers
            // already sees it. A null body stores null.
            LocalRepository.getInstance().setTmpAuthToken(response.body()?.token)
            confirmationCodeListener?.onCodeSent(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
