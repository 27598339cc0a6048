/*
 * Wraps a single city name as an immutable value with data-class equality.
 */
package ru.velrefen.domain.models

data class City(val name: String)
