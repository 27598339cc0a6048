/*
 * Turns a received Retrofit ResponseRbs reply into a callback: invoking it with a CoroutineScope
 * notifies the success listener for 2xx status and the error listener otherwise.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ResponseRbs

internal class RbsModelGetRbsWidgetClosure6x1(
    private val response: Response<ResponseRbs>,
    private val onSuccessListener: RbsModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // A null body from an empty successful reply is handed on without checks.
            onSuccessListener?.onSuccess(response.body())
        } else {
            // The error comes from ErrorParser; if no error listener exists, the failure goes
            // unreported.
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
