/*
 * Login details: optional phone, email and code, and a required password.
 */
package ru.velrefen.domain.models.request

data class TenantLoginData(
    val phone: String?,
    val email: String?,
    val password: String,
    val code: String?
)
