/*
 * Carries a year as text; data class equality compares that string.
 */
package ru.velrefen.domain.models_old.adapter_items

data class YearSeparator(val year: String)
