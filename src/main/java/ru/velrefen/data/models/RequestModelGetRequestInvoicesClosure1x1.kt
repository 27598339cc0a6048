/*
 * On a 2xx response, passes one page of invoices and its more-pages flag to the listener.
 * Otherwise it hands ErrorParser's result for the response to the error listener.
 */
package ru.velrefen.data.models

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Invoice
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.modern.data.network.utils.ErrorParser

internal class RequestModelGetRequestInvoicesClosure1x1(
    private val response: Response<PageInfo<Invoice>>,
    private val requestInvoicesListener: RequestModelOperations.RequestInvoicesListener,
    private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.isSuccessful) {
            // The == true comparison turns a null body or a null flag into false, so a missing
            // body gives (null, false).
            requestInvoicesListener.onInvoicesLoaded(
                response.body()?.results,
                response.body()?.isHasMore == true
            )
        } else {
            onErrorListener.onError(ErrorParser.parseError(response))
        }
    }
}
