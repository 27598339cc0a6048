/*
 * Creates several requests in one call for a single configuration item, passing the list of fast
 * order ids to the repository and returning its FastTicketResponse result unchanged.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.FastTicketResponse
import ru.velrefen.domain.models_old.RequestIdFastOrder
import ru.velrefen.domain.repository.requests.RequestRepository

class FastCreateRequestsUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(
        configurationItemId: Long,
        ids: List<RequestIdFastOrder>
    ): ResponseResult<FastTicketResponse> {
        return repository.fastCreateRequests(configurationItemId, ids)
    }

}
