/*
 * Holds one year label; being a data class, it compares equal by year.
 */
package ru.velrefen.domain.models.adapter_items

data class YearSeparator(val year: String)
