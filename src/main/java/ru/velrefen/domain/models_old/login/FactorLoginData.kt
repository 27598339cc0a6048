/*
 * Pairs the chosen second-factor auth type with the code entered for it.
 */
package ru.velrefen.domain.models_old.login

import ru.velrefen.data.model.registration.SecondFactorAuthType

data class FactorLoginData(
    val factor: SecondFactorAuthType,
    val code: String
)
