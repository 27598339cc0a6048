/*
 * Turns an address-for-service DTO into its domain model and fails at once when the ID is missing.
 */
package ru.velrefen.data.mappers.services

import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.services.AddressForServiceDto
import ru.velrefen.domain.models_old.AddressForService

/**
 * requireNotNull throws IllegalArgumentException on a null configurationItemId, with a message
 * built from the DTO class name and the property name.
 */
internal fun AddressForServiceDto.toAddressForService() = AddressForService(
    configurationItemId = requireNotNull(configurationItemId) {
        "${this::class.simpleName} ${AddressForService::configurationItemId.name} \u043d\u0435 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c null"
    },
    address = address.toDomainString(),
)
