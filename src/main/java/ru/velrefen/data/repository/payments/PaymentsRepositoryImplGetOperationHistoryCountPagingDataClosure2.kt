/*
 * Passes a list of turnover statements through unchanged and returns the same list instance it
 * received.
 */
package ru.velrefen.data.repository.payments

import ru.velrefen.domain.models_old.TurnoverStatement

internal object PaymentsRepositoryImplGetOperationHistoryCountPagingDataClosure2 : (List<TurnoverStatement>) -> List<TurnoverStatement> {

    override fun invoke(list: List<TurnoverStatement>): List<TurnoverStatement> {
        // No copy is made, so later changes to a mutable source list show through here.
        return list
    }
}
