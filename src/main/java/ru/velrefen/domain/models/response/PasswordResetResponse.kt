/*
 * A JWT pair together with the next password reset step.
 */
package ru.velrefen.domain.models.response

data class PasswordResetResponse(
    val jwtToken: JwtResponse,
    val result: PasswordResetStep,
)
