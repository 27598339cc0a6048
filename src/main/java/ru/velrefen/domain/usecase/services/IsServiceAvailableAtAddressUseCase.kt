/*
 * Decides whether a service is offered at a configuration item by fetching the service's addresses
 * and looking for a matching item id.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.repository.services.ServicesRepository

class IsServiceAvailableAtAddressUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(serviceId: Long, configurationItemId: Long): ResponseResult<Boolean> {
        // Null data or null entries count as no match, so a success can still yield false; for
        // example, items 3 and 7 checked against 5 give false.
        return when (val result = repository.getAddressesForService(serviceId)) {
            is ResponseResult.Success -> ResponseResult.Success(
                result.data?.any { it?.configurationItemId == configurationItemId } == true
            )
            is ResponseResult.Error -> result
        }
    }
}
