/*
 * Records which second-factor type a response concerns and whether it was confirmed.
 */
package ru.velrefen.domain.models_old.response

import ru.velrefen.data.model.registration.SecondFactorAuthType

data class SecondFactorAuthResponse(
    val factor: SecondFactorAuthType,
    val confirmed: Boolean
)
