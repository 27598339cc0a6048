/*
 * Reports whether no item in any of the given debts has a negative utilities balance; a missing
 * personal account or balance counts as zero.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.domain.model.AccountPaymentStatus

/**
 * Validate if all clients debts repaired
 */
class AreAllDebtsRepairUseCase @Inject constructor() {
    operator fun invoke(debts: List<AccountPaymentStatus>): Boolean {
        debts.forEach { debt ->
            debt.items.forEach { item ->
                if ((item.personalAccount?.utilitiesBalance ?: 0.0) < 0)
                    // Returns at the first negative balance, so later debts are skipped; an empty
                    // list gives true.
                    return false
            }
        }
        return true
    }
}
