/*
 * Handles the invoice list from a fast-pay call for several services. Success hands the list to
 * the fast-pay listener, and a failure status goes through ErrorParser to the error listener. The
 * scope argument is unused.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Invoice
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelFastPayHcuServicesClosure1x1(
    private val response: Response<List<Invoice>>,
    private val fastPayRequestListener: RequestModelOperations.FastPayRequestsListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The whole list is passed on as received, including null when the body is missing.
            fastPayRequestListener.onCreated(response.body())
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
