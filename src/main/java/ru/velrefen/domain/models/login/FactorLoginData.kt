/*
 * Pairs the chosen second-factor authentication type with the code entered for it.
 */
package ru.velrefen.domain.models.login

import ru.velrefen.modern.data.network.dto.registration.SecondFactorAuthType

data class FactorLoginData(val factor: SecondFactorAuthType, val code: String)
