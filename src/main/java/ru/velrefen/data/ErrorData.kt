/*
 * Holds a seconds count for an error, zero when not given.
 */
package ru.velrefen.data

data class ErrorData(
    val seconds: Int = 0
)
