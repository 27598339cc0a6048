/*
 * Handles the result of a create-request HTTP call as a suspend lambda that takes a CoroutineScope
 * and ignores it. A 2xx response sends its Request body to the create listener. Any other status
 * is turned into an error by ErrorParser and sent to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelCreateRequestClosure3x1(
    private val response: Response<Request>,
    private val createRequestListener: RequestModelOperations.CreateRequestListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // body() may be null even on a 2xx status, and that null is passed to onCreated
            // unchanged.
            createRequestListener.onCreated(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
