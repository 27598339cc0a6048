/*
 * Describes a sent reset-password code: its Method, token, Status, follow-up confirmation types
 * and wait seconds.
 */
package ru.velrefen.domain.models_old.response

import ru.velrefen.data.model.registration.CodeConfirmationType

data class SendResetPasswordCodeResponse(
    val type: Method,
    val token: JwtResponse,
    val status: Status,
    val routeToNextCode: List<CodeConfirmationType>,
    val secondsToNextCode: Int,
)
