package ru.velrefen.data

/**
 * One business error of a failed request's body; ModelError shows the first one's message.
 */
data class BusinessError(
    val message: String? = null
)
