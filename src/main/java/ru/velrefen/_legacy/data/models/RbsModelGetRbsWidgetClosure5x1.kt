/*
 * Delivers a completed Retrofit ResponseRbs reply to one of two optional listeners; the status
 * code decides which one, and calling it again repeats the delivery.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ResponseRbs

internal class RbsModelGetRbsWidgetClosure5x1(
    private val response: Response<ResponseRbs>,
    private val onSuccessListener: RbsModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The body may be null even though the call succeeded, and it reaches the listener
            // unchanged.
            onSuccessListener?.onSuccess(response.body())
        } else {
            // ErrorParser converts the non-2xx response into the error handed over; a null
            // listener drops it.
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
