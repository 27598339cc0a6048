/*
 * Reports true when no configuration item in any debt map has a payment entry left.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.models_old.ConfigurationItem

class CheckDebtsListEmptyUseCaseImpl @Inject constructor() : CheckDebtsListEmptyUseCase {

    override operator fun invoke(debts: List<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>): Boolean {
        // all is true on an empty collection, so an empty debts list, or maps with no
        // configuration items, also count as empty.
        return debts.all { debtItem ->
            debtItem.values.all { paymentMap ->
                paymentMap.isEmpty()
            }
        }
    }
}
