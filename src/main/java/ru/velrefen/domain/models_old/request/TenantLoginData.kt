/*
 * Sign-in data by phone or email, with a password and an optional code; only password is non-null.
 */
package ru.velrefen.domain.models_old.request

data class TenantLoginData(
    val phone: String?,
    val email: String?,
    val password: String,
    val code: String?
)
