/*
 * Handles the response to sending a confirmation code. On success the token from the body is
 * stored as the temporary auth token, and then the listener gets the body. The token is therefore
 * already set when the listener is notified. On failure the parsed error goes to the error
 * listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.registration.SendConfirmationCodeResponse

/** Ответ отправки кода подтверждения: сохраняет временный токен и уведомляет слушателя, иначе делегирует ошибку. */
internal class LoginModelSendConfirmationCodeClosure1x1(
    private val response: Response<SendConfirmationCodeResponse>?,
    private val confirmationCodeListener: LoginModelOperations.ConfirmationCodeListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // A missing body or a missing token assigns null here.
            LocalSettingsHelper.tmpAuthToken = response.body()?.token
            confirmationCodeListener?.onCodeSent(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
