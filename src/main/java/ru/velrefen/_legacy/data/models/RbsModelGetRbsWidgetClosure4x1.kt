/*
 * Passes a received Retrofit ResponseRbs reply on to nullable listeners; each invocation calls the
 * success path for 2xx status, otherwise the error path.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ResponseRbs

internal class RbsModelGetRbsWidgetClosure4x1(
    private val response: Response<ResponseRbs>,
    private val onSuccessListener: RbsModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The body is forwarded without a null check, so the listener must accept null.
            onSuccessListener?.onSuccess(response.body())
        } else {
            // Failed replies are parsed by ErrorParser first; a missing error listener silently
            // skips the error.
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
