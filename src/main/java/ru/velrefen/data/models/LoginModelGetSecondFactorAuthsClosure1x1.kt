/*
 * Routes the result of a second-factor list request. A successful status passes the parsed list to
 * the second-factor listener. Any other status goes through ErrorParser to the error listener. A
 * null listener means that outcome is silently ignored.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.response.SecondFactorAuthResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

/**
 * Колбэк ответа на запрос списка вторых факторов авторизации.
 */
internal class LoginModelGetSecondFactorAuthsClosure1x1(
    private val response: Response<List<SecondFactorAuthResponse>>?,
    private val getSecondFactorsListener: LoginModelOperations.GetSecondFactorsListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The body is passed as is, so the listener can receive null on a successful but empty
            // response.
            getSecondFactorsListener?.onGetSecondFactors(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
