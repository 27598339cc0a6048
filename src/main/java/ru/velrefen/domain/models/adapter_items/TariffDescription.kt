/*
 * Holds one non-null description string of a tariff.
 */
package ru.velrefen.domain.models.adapter_items

data class TariffDescription(val description: String)
