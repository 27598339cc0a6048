/*
 * Holds the outcome of sending a password reset code, including the token and how long to wait
 * before the next code.
 */
package ru.velrefen.domain.models.response

import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType

data class SendResetPasswordCodeResponse(
    val type: Method,
    val token: JwtResponse,
    val status: Status,
    val routeToNextCode: List<CodeConfirmationType>,
    val secondsToNextCode: Int
)
