package ru.velrefen.data.model.user

/**
 * Request body for changing the user's name; a null part is sent as absent.
 */
data class UpdateUserNameRequest(
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
)
