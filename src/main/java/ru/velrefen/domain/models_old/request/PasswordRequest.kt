/*
 * Request body with a password, which must not be null.
 */
package ru.velrefen.domain.models_old.request

data class PasswordRequest(val password: String)
