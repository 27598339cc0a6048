/*
 * Loads the list of popular services from the services repository and returns the result without
 * any filtering or mapping.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetPopularServicesUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(): ResponseResult<List<Service>> {
        return repository.getPopularServices()
    }
}
