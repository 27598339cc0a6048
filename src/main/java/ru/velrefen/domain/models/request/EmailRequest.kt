/*
 * Carries a single non-null email address.
 */
package ru.velrefen.domain.models.request

data class EmailRequest(val email: String)
