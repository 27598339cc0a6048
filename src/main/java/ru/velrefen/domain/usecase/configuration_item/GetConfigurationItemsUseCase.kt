/*
 * Returns the repository's configuration item list result unchanged, with no filtering, null check
 * or error mapping, unlike the full-info use case.
 */
package ru.velrefen.domain.usecase.configuration_item

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.repository.configuration_item.ConfigurationItemRepository

class GetConfigurationItemsUseCase @Inject constructor(
    private val repository: ConfigurationItemRepository
) {
    suspend operator fun invoke(): ResponseResult<ConfigurationItemsList>{
        return repository.getConfigurationItemList()
    }
}
