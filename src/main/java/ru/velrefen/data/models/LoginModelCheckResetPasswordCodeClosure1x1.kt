/*
 * Handles the response of a reset-password code check, as a suspend function whose CoroutineScope
 * argument is unused. A successful response first saves the body's JWT through
 * SharedPreferencesHelper and then hands the whole body to the listener. A failed response is
 * parsed by ErrorParser and sent to the error listener instead.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.PasswordResetResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelCheckResetPasswordCodeClosure1x1(
    private val response: Response<PasswordResetResponse>?,
    private val checkResetPasswordCodeSuccessListener: LoginModelOperations.CheckResetPasswordCodeSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // Same persisting step as the other PasswordResetResponse handler. The token is saved
            // before onCodeChecked, and a null body stores null.
            SharedPreferencesHelper.setJwtAuthToken(null, response.body()?.jwtToken)
            checkResetPasswordCodeSuccessListener?.onCodeChecked(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
