/*
 * Login result: the authentication step reached, the available second factors, a JWT pair and a
 * non-null legacy token string.
 */
package ru.velrefen.domain.models.response

import ru.velrefen.data.model.registration.AuthenticationStep
import ru.velrefen.data.model.registration.SecondFactorAuthType

data class LoginResponse(val result: AuthenticationStep,
                         val factors: List<SecondFactorAuthType>,
                         val jwtToken: JwtResponse,
                         val legacyToken: String
)
