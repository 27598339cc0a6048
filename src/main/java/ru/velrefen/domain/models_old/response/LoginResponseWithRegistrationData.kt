/*
 * Bundles a LoginResponse with an EsiaAuth result; both are required, non-null values.
 */
package ru.velrefen.domain.models_old.response

import ru.velrefen.domain.models_old.EsiaAuth

data class LoginResponseWithRegistrationData(
    val loginResponse: LoginResponse,
    val esiaAuthResult: EsiaAuth,
)
