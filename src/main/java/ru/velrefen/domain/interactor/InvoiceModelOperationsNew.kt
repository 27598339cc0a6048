/*
 * Declares one RxJava query that loads paged invoices for a request id.
 */
package ru.velrefen.domain.interactor

import io.reactivex.Observable
import ru.velrefen.domain.models.Invoice
import ru.velrefen.domain.models.PageInfo

interface InvoiceModelOperationsNew {

    fun getBillingTicket(requestId: Long): Observable<PageInfo<Invoice>>
}
