/*
 * Holds the brand name as a single immutable string value.
 */
package ru.velrefen.data.model.settings

data class BrandSettings(val brandName: String)
