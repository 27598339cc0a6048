/*
 * Pairs the selected meter type filter with the list of available filters.
 */
package ru.velrefen.domain.models.adapter_items

import ru.velrefen.domain.models.meters.MeterTypeSelector

class TypeSelectorData(
    val typeFilterSelected: MeterTypeSelector,
    val availableFilters: List<MeterTypeSelector>
)
