/*
 * Wraps one non-null password string.
 */
package ru.velrefen.domain.models.request

data class PasswordRequest(val password: String)
