/*
 * Finishes a two-factor login from an already received response: a successful one stores both
 * tokens for the phone and notifies the success listener, and any other one is turned into a
 * parsed error for the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.LoginResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelLogin2FaSecondClosure1x1(
    private val response: Response<LoginResponse>?,
    private val phone: String?,
    private val login2FaSuccessListener: LoginModelOperations.Login2FaSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            LocalRepository.getInstance().setRegistered(phone, response.body()?.legacyToken)
            SharedPreferencesHelper.setJwtAuthToken(phone, response.body()?.jwtToken)
            // This runs after both tokens are stored, so the listener already sees them saved. A
            // null body on success stores null tokens and passes a null result.
            login2FaSuccessListener?.onLogin2Fa(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
