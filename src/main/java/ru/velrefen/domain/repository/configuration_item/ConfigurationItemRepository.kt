/*
 * Contract with two suspend reads of configuration items. One is typed with the newer model
 * package and the other with the older models_old type.
 */
package ru.velrefen.domain.repository.configuration_item

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.ConfigurationItems

interface ConfigurationItemRepository {
    suspend fun getConfigurationItemList(): ResponseResult<ConfigurationItemsList>
    suspend fun getConfigurationItems(): ResponseResult<ConfigurationItems>
}
