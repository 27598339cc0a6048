/*
 * Pairs a second-factor authentication type with whether it is confirmed.
 */
package ru.velrefen.domain.models.response

import ru.velrefen.modern.data.network.dto.registration.SecondFactorAuthType

data class SecondFactorAuthResponse(val factor: SecondFactorAuthType, val confirmed: Boolean)
