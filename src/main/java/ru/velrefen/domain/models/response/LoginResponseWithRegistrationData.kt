/*
 * Pairs a login response with an EsiaAuth result.
 */
package ru.velrefen.domain.models.response

import ru.velrefen.domain.models.EsiaAuth

data class LoginResponseWithRegistrationData(
    val loginResponse: LoginResponse,
    val esiaAuthResult: EsiaAuth,
)
