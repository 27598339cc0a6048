package ru.velrefen.data.model.user

/**
 * Request body that carries one e-mail address.
 */
data class EmailRequest(
    val email: String,
)
