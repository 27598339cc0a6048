/*
 * Registration result with a success flag defaulting to false and optional errors.
 */
package ru.velrefen._legacy.data

import ru.velrefen.data.BusinessError

data class RegistrationError(
    val success: Boolean = false,
    val errors: List<BusinessError>? = null
)
