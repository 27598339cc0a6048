/*
 * Looks up services for a category within the selected configuration item through the services
 * repository; the result wraps a single Service, not a list.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetServicesByCategoryIdUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(selectedConfigurationItemId: Long, categoryId: Long): ResponseResult<Service> {
        return repository.getServicesByCategoryId(selectedConfigurationItemId, categoryId)
    }
}
