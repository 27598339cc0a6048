/*
 * Searches services by a text query within the selected configuration item by delegating to the
 * repository and returning its list result as is.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetServicesByQueryUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(selectedConfigurationItemId: Long, query: String): ResponseResult<List<Service>> {
        return repository.searchServices(selectedConfigurationItemId, query)
    }
}
