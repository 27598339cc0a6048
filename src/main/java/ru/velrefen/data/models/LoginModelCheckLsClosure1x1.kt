/*
 * Handles the response of the check step that returns a PasswordResetResponse, as a suspend
 * function of a CoroutineScope that ignores the scope. A successful response saves the body's JWT
 * through SharedPreferencesHelper and then signals success without passing any data. A response
 * that is not successful goes through ErrorParser to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.PasswordResetResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelCheckLsClosure1x1(
    private val response: Response<PasswordResetResponse>?,
    private val checkLsSuccessListener: LoginModelOperations.ActionSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // The JWT is saved before success is reported. A null body saves a null token.
            SharedPreferencesHelper.setJwtAuthToken(null, response.body()?.jwtToken)
            checkLsSuccessListener?.onSuccessed()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
