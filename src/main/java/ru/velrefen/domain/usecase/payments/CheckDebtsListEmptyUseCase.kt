/*
 * Contract for checking that a debts list holds no payment entries, bound to its implementation by
 * a Hilt module.
 */
package ru.velrefen.domain.usecase.payments

import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.models_old.ConfigurationItem

interface CheckDebtsListEmptyUseCase {
    operator fun invoke(debts: List<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>): Boolean
}
