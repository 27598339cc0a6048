/*
 * Wraps one non-null string, named value, for a password reset.
 */
package ru.velrefen.domain.models.request

data class ResetPasswordRequest(val value: String)
