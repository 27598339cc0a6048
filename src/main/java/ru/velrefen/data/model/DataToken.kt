package ru.velrefen.data.model

/**
 * The address-suggestion service token, provided once by the app module.
 */
data class DataToken(
    val token: String,
)
