/*
 * Turns the outcome of a logout call into a listener event. A successful response calls onLogout
 * with no payload, because the body is never read. Any other response is parsed by ErrorParser and
 * delivered to the error listener. Both listeners are optional, and a missing one drops its event.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser

/** Ответ logout: события [LoginModelOperations.LogoutListener] либо делегация ошибки. */
internal class LoginModelLogoutClosure1x1(
    private val response: Response<ResponseBody>?,
    private val logoutListener: LoginModelOperations.LogoutListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            logoutListener?.onLogout()
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
