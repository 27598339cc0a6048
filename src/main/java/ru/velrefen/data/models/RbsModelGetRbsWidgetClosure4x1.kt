/*
 * Hands a completed widget response to the success or error listener once it is invoked as a
 * suspending function of a coroutine scope.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RbsModelOperations
import ru.velrefen.domain.models.ResponseRbs
import ru.velrefen.modern.data.network.utils.ErrorParser

// Passes the widget response to the success listener, or the parsed error to the error listener.
internal class RbsModelGetRbsWidgetClosure4x1(
    private val response: Response<ResponseRbs>,
    private val onSuccessListener: RbsModelOperations.OnSuccessListener?,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Nothing here suspends or touches the scope, so the whole call runs straight through on the
     * caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // A null listener silently drops the result.
            onSuccessListener?.onSuccess(response.body())
        } else {
            onErrorListener?.onError(ErrorParser.parseError(response))
        }
    }
}
