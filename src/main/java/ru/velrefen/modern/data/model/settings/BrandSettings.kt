/*
 * Holds the brand name as a single immutable value for the settings.
 */
package ru.velrefen.modern.data.model.settings

data class BrandSettings(val brandName: String)
