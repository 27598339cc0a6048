/*
 * Routes a finished Retrofit ResponseRbs reply to callbacks: when invoked as a suspend function,
 * it picks the success or the error path by HTTP status.
 */
package ru.velrefen._legacy.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorParser
import ru.velrefen.domain.models_old.ResponseRbs

internal class RbsModelGetRbsWidgetClosure3x1(
    private val response: Response<ResponseRbs>,
    private val onSuccessListener: RbsModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // Even on success the body can be null, for example on an empty reply, and the
            // listener gets that null.
            onSuccessListener?.onSuccess(response.body())
        } else {
            // ErrorParser builds the error from the failed response; nothing happens if no error
            // listener was given.
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
