package ru.velrefen.data.model

/**
 * Body of the waiting-payments count call: only the number.
 */
data class CountInfo(
    val count: Int,
)
