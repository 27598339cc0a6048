/*
 * Passes a login response either to the success listener, with the parsed Token, or to the error
 * listener, with the model that ErrorParser built from the failed response.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.Token
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Колбэк ответа на запрос авторизации.
 */
internal class LoginModelLoginClosure1x1(
    private val response: Response<Token>?,
    private val listener: LoginModelOperations.LoginSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The token may be null if a successful response had no body.
            listener?.onSuccessed(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
