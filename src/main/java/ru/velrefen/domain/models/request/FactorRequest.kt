/*
 * Names one second-factor authentication type.
 */
package ru.velrefen.domain.models.request

import ru.velrefen.data.model.registration.SecondFactorAuthType

data class FactorRequest(val factor: SecondFactorAuthType)
