/*
 * Delivers the result of a request that removes a second factor. On success the listener gets the
 * response body, a list of SecondFactorAuthResponse entries or null, and nothing is stored
 * locally. Otherwise the error parsed by ErrorParser goes to the error listener.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse

/** Ответ удаления 2ФА: событие [LoginModelOperations.RemoveSecondFactorListener] либо делегация ошибки. */
internal class LoginModelRemoveSecondFactorAuthClosure1x1(
    private val response: Response<List<SecondFactorAuthResponse>>?,
    private val removeSecondFactorListener: LoginModelOperations.RemoveSecondFactorListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response != null && response.isSuccessful) {
            // An empty list is passed through unchanged, as is a null body.
            removeSecondFactorListener?.onRemoveSecondFactor(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
