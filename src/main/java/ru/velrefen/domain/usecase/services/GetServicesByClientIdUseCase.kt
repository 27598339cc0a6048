/*
 * Asks the services repository for the services tied to the selected configuration item id and
 * returns its result, a single Service, without change.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetServicesByClientIdUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(selectedConfigurationItemId: Long): ResponseResult<Service> {
        return repository.getServicesByClientId(selectedConfigurationItemId)
    }
}
