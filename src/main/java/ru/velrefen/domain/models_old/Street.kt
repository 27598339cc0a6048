/*
 * Wraps a street name, which must not be null.
 */
package ru.velrefen.domain.models_old

data class Street(val name: String)
