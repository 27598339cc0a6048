/*
 * Routes a received response listing second-factor authentication options. On a 2xx status it goes
 * to the second-factor listener; otherwise it is converted by ErrorParser and sent to the error
 * listener. The handler runs as a suspending function of a coroutine scope.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse

internal class LoginModelGetSecondFactorAuthsClosure1x1(
    private val response: Response<List<SecondFactorAuthResponse>>?,
    private val getSecondFactorsListener: LoginModelOperations.GetSecondFactorsListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        if (response?.isSuccessful == true) {
            // The body is passed as is, so the listener can receive null when a successful
            // response has no body.
            getSecondFactorsListener?.onGetSecondFactors(
                response.body()
            )
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }

    }
}
