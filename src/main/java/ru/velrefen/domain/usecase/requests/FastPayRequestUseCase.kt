/*
 * Requests an Invoice from the repository's fast pay call for a service, configuration item,
 * product count and time slot; nothing is checked here, so a zero or negative count reaches the
 * repository as given.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.repository.requests.RequestRepository

class FastPayRequestUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(
        serviceId: Long,
        configurationItemId: Long,
        serviceProductCount: Int,
        timeSlot: DateRequest
    ): ResponseResult<Invoice> {
        return repository.fastPayRequest(serviceId, configurationItemId, serviceProductCount, timeSlot)
    }

}
