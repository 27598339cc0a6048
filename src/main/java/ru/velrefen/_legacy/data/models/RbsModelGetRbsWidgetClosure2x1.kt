/*
 * Hands an already received Retrofit ResponseRbs reply to listeners; invoking it with a
 * CoroutineScope calls at most one of the two callbacks.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ResponseRbs

internal class RbsModelGetRbsWidgetClosure2x1(
    private val response: Response<ResponseRbs>,
    private val onSuccessListener: RbsModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // A 2xx reply may still have a null body, which is passed on as is.
            onSuccessListener?.onSuccess(response.body())
        } else {
            // Non-2xx replies are turned into an error by ErrorParser; with a null listener the
            // result is dropped.
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
