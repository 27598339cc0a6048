/*
 * Wraps a city name, which must not be null.
 */
package ru.velrefen.domain.models_old

data class City(val name: String)
