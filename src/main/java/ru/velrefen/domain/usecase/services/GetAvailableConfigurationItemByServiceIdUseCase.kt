/*
 * Fetches the configuration item available for a given service id from the services repository and
 * returns the repository's success or error without change.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.repository.services.ServicesRepository

class GetAvailableConfigurationItemByServiceIdUseCase @Inject constructor(
    private val repository: ServicesRepository
) {

    suspend operator fun invoke(
        serviceId: Long
    ): ResponseResult<ConfigurationItem> {
        return repository.getAvailableConfigurationItemByServiceId(serviceId)
    }
}
