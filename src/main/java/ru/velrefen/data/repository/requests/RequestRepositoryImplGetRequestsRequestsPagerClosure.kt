/*
 * Paging factory for the request list, filtered by requestsType and selectedItemId. Each call
 * creates a new RequestsPagingDataSource with 10 and the repository's apiService, because an
 * invalidated PagingSource cannot be reused.
 */
package ru.velrefen.data.repository.requests

import androidx.paging.PagingSource
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.model.requests.RequestsType

internal class RequestRepositoryImplGetRequestsRequestsPagerClosure(
    private val requestsType: RequestsType,
    private val selectedItemId: Long,
    private val repository: RequestRepositoryImpl
) : () -> PagingSource<Int, Request> {
    override fun invoke(): PagingSource<Int, Request> {
        return RequestsPagingDataSource(requestsType, selectedItemId, 10, repository.apiService)
    }
}
