/*
 * Fetches a request's invoices as one list in a single suspend call, in contrast to the paged flow
 * GetRequestInvoicesUseCase returns.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.repository.requests.RequestRepository

class GetRequestInvoicesListUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(requestId: Long): ResponseResult<List<Invoice>> {
        return repository.getRequestInvoicesList(requestId)
    }

}
