/*
 * Completes full registration from a token response. A successful response clears the temporary
 * auth token in the local repository, then gives the token to the listener. An unsuccessful
 * response is parsed into an error for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Token
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelFullRegisterClosure1x1(
    private val response: Response<Token>?,
    private val registerListener: LoginModelOperations.FullRegisterListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The token is cleared before the listener is notified, so the listener already sees
            // no temporary token.
            LocalRepository.getInstance().setTmpAuthToken(null)

            registerListener?.onRegistered(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
