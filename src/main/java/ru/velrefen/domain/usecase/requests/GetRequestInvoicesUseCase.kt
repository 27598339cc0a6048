/*
 * Returns the repository's Flow of PagingData invoices for a request without suspending; paging
 * and loading are left to whoever collects the flow.
 */
package ru.velrefen.domain.usecase.requests

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.repository.requests.RequestRepository

class GetRequestInvoicesUseCase @Inject constructor(private val repository: RequestRepository) {
    operator fun invoke(requestId: Long): Flow<PagingData<Invoice>> {
        return repository.getRequestInvoices(requestId)
    }

}
