/*
 * Serves configuration item data from APIMethods. Each method passes its endpoint reference to the
 * inherited fetchData, along with a mapper applied to the response. The list endpoint's DTO is
 * converted to the domain model, and the other endpoint's value passes through unconverted.
 */
package ru.velrefen.data.repository.configuration_item

import javax.inject.Inject

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.ConfigurationItems
import ru.velrefen.domain.repository.configuration_item.ConfigurationItemRepository

class ConfigurationItemRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), ConfigurationItemRepository {
    override suspend fun getConfigurationItemList(): ResponseResult<ConfigurationItemsList> =
        fetchData(apiService::getConfigurationItemList, mapper = ConfigurationItemListTransform)

    /**
     * ConfigurationItemsIdentity leaves the ConfigurationItems value as the endpoint returned it.
     */
    override suspend fun getConfigurationItems(): ResponseResult<ConfigurationItems> =
        fetchData(apiService::getConfigurationItems, mapper = ConfigurationItemsIdentity)
}
