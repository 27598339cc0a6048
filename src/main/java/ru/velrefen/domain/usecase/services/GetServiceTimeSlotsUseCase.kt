/*
 * Fetches time slots for a service between the from and to strings, whose format is left to the
 * repository, and returns the result unchanged.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.repository.services.ServicesRepository

class GetServiceTimeSlotsUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(serviceId: Long, from: String, to: String): ResponseResult<List<DatesTimeSlot>> {
        return repository.getTimeSlots(serviceId, from, to)
    }
}
