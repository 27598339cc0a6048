/*
 * Registration outcome: success defaults to false and errors to null.
 */
package ru.velrefen.data

data class RegistrationError(
    val success: Boolean = false,
    val errors: List<BusinessError>? = null
)
