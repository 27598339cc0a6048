/*
 * Builds a service card from a service, using an empty string in place of a missing parent name,
 * file URL or icon URL.
 */
package ru.velrefen.domain.mappers

import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.screens.services.components.ServiceCard

fun Service.toServiceCard(): ServiceCard = ServiceCard(
    id,
    name,
    getCategoryName(),
    parent?.name ?: "",
    fileUrl ?: "",
    getIconUrlBase() ?: "",
    tilesView,
    price.toDouble(),
    minPriceInCategory,
    getColor()
)
