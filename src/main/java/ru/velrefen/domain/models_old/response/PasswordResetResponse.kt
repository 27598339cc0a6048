/*
 * Holds a JwtResponse together with the PasswordResetStep the reset has reached.
 */
package ru.velrefen.domain.models_old.response

data class PasswordResetResponse(
    val jwtToken: JwtResponse,
    val result: PasswordResetStep,
)
