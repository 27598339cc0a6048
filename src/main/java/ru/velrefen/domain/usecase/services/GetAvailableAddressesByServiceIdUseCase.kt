/*
 * Fetches the addresses where a given service is offered by passing the service id to the services
 * repository and returning its result unchanged.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.domain.repository.services.ServicesRepository

class GetAvailableAddressesByServiceIdUseCase @Inject constructor(
    private val repository: ServicesRepository
) {

    suspend operator fun invoke(
        serviceId: Long
    ): ResponseResult<List<AddressForService>> {
        return repository.getAddressesForService(serviceId)
    }
}
