/*
 * A second-factor type, whether it is confirmed, and an optional TOTP secret key.
 */
package ru.velrefen.domain.models.response

import ru.velrefen.data.model.registration.SecondFactorAuthType

data class FactorResponse(val factor: SecondFactorAuthType,
                          val confirmed: Boolean,
                          val totpSecretKey: String?)
