/*
 * Returns the billing-ticket page for a request id as an Observable, passing the call straight to
 * the Retrofit API service.
 */
package ru.velrefen.data.models

import io.reactivex.Observable

import ru.velrefen.app.retrofit.APIMethods
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.domain.interactor.InvoiceModelOperationsNew
import ru.velrefen.domain.models.Invoice
import ru.velrefen.domain.models.PageInfo

class InvoiceModelNew: InvoiceModelOperationsNew {

    /**
     * The service is fetched on first use, not at construction.
     */
    private val apiMethods: APIMethods by lazy { RetrofitManager.getAPIService() }

    override fun getBillingTicket(requestId: Long): Observable<PageInfo<Invoice>> = apiMethods.getBillingTicket(requestId)
}
