/*
 * Converts a page of BillDto into Invoices through toPageInfoInvoiceNotNull. When the mapped
 * page's results are null, it returns an empty list rather than null.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.mappers.clientmobileappbilling.toPageInfoInvoiceNotNull
import ru.velrefen.data.model.clientmobileappbilling.BillDto
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.PageInfo

internal object RequestRepositoryImplGetRequestInvoicesListClosure3 : (PageInfo<BillDto>) -> List<Invoice> {
    override fun invoke(dto: PageInfo<BillDto>) = dto.run{toPageInfoInvoiceNotNull().results.orEmpty()}
}
