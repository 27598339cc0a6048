/*
 * Converts between a configuration item and its address-for-service pair. A missing address
 * becomes an empty location, so a round trip never gives back a null address.
 */
package ru.velrefen.domain.mappers

import ru.velrefen.domain.models_old.Address
import ru.velrefen.domain.models_old.AddressForService
import ru.velrefen.domain.models_old.ConfigurationItem

fun ConfigurationItem.toAddressForService() = AddressForService(
    id,
    address?.location ?: ""
)

fun AddressForService.toConfigurationItem() = ConfigurationItem(
    id = configurationItemId,
    address = Address(location = address)
)
