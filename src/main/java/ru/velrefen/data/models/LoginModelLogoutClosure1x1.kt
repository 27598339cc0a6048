/*
 * Reports the outcome of a logout response. A successful status (Retrofit counts 2xx as
 * successful) triggers the logout callback with no payload, and any other status goes through
 * ErrorParser to the error listener. The response body is never read on success.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class LoginModelLogoutClosure1x1(
    private val response: Response<ResponseBody>?,
    private val logoutListener: LoginModelOperations.LogoutListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            logoutListener?.onLogout()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
