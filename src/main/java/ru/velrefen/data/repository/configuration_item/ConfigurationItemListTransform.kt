/*
 * Wraps the mapping of a configuration item list DTO to its domain model in a function object, so
 * it can be passed as a mapper.
 */
package ru.velrefen.data.repository.configuration_item

import ru.velrefen.data.mappers.clients.toConfigurationItemsList
import ru.velrefen.data.model.clients.ConfigurationItemsListDto
import ru.velrefen.domain.model.clients.ConfigurationItemsList

internal object ConfigurationItemListTransform : (ConfigurationItemsListDto) -> ConfigurationItemsList {
    /**
     * The conversion rules live in the toConfigurationItemsList extension.
     */
    override fun invoke(dto: ConfigurationItemsListDto): ConfigurationItemsList {
        return dto.toConfigurationItemsList()
    }
}
