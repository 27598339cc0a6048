/*
 * Passes the result of setting a short email to callbacks. A successful response forwards its
 * Token body to the email listener. A failed one is converted by ErrorParser and given to the
 * error listener. Only one listener is called.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.Token

internal class LoginModelSetShortEmailClosure1x1(
    private val response: Response<Token>?,
    private val listener: LoginModelOperations.SetShortEmailListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response?.isSuccessful == true) {
            // The Token may be null if the successful response carried no body.
            listener?.onSetEmail(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response!!))
        }
    }
}
