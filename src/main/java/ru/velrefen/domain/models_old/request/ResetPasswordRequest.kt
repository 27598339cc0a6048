/*
 * Request body for a password reset with one non-null value.
 */
package ru.velrefen.domain.models_old.request

data class ResetPasswordRequest(val value: String)
