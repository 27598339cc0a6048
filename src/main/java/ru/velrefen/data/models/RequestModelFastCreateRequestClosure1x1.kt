/*
 * Handles the list returned by the fast ticket creation call. Success reports a single ticket to
 * the listener, and a failure status is parsed by ErrorParser and sent to the error listener. The
 * scope argument is unused.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.FastTicketResponse
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelFastCreateRequestClosure1x1(
    private val response: Response<List<FastTicketResponse>>,
    private val fastCreateRequestListener: RequestModelOperations.FastCreateRequestListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // Only the first element is reported. A body of three tickets passes the first one,
            // while a null or empty list passes null, so get(0) never sees an empty list.
            val ticket = response.body().takeIf { !it.isNullOrEmpty() }?.get(0)
            fastCreateRequestListener.onCreated(ticket)
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
