/*
 * Removes null turnover statements from a list and keeps the non-null ones in their order.
 */
package ru.velrefen.data.repository.payments

import ru.velrefen.domain.models_old.TurnoverStatement

internal object PaymentsRepositoryImplLoadOperationHistoryClosure3 : (List<TurnoverStatement?>) -> List<TurnoverStatement> {

    override fun invoke(list: List<TurnoverStatement?>): List<TurnoverStatement> {
        // filterNotNull builds a new list and leaves the input list untouched.
        return list.filterNotNull()
    }
}
