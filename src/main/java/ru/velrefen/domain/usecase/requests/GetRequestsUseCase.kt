/*
 * Gives a paged Flow of requests filtered by requests type and configuration item, straight from
 * the repository; like GetRequestInvoicesUseCase, it neither suspends nor wraps results in
 * ResponseResult.
 */
package ru.velrefen.domain.usecase.requests

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.model.requests.RequestsType
import ru.velrefen.domain.repository.requests.RequestRepository

class GetRequestsUseCase @Inject constructor(private val repository: RequestRepository) {

    operator fun invoke(
        requestsType: RequestsType,
        configurationItemId: Long
    ): Flow<PagingData<Request>> {
        return repository.getRequests(requestsType, configurationItemId)
    }

}
