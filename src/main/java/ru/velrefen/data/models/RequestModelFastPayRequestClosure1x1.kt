/*
 * Handles the single invoice from a fast-pay call for one request. Success passes the invoice to
 * its listener, and a failure status goes through ErrorParser to the error listener. The scope
 * argument is unused.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Invoice
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelFastPayRequestClosure1x1(
    private val response: Response<Invoice>,
    private val fastPayRequestListener: RequestModelOperations.FastPayRequestListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // A missing body arrives at onCreated as null.
            fastPayRequestListener.onCreated(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
