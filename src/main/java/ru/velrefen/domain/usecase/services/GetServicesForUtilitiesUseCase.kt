/*
 * Fetches the service used for utilities from the repository; unlike the full info lookup, a
 * success here may still carry null data.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetServicesForUtilitiesUseCase @Inject constructor(private val repository: ServicesRepository) {

    suspend operator fun invoke(): ResponseResult<Service?> {
        return repository.getServicesForUtilities()
    }
}
