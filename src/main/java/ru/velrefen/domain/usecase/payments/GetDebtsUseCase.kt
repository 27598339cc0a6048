/*
 * Fetches the debts as a list of account payment statuses from the payments repository.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.repository.payments.PaymentsRepository

class GetDebtsUseCase @Inject constructor(
    private val repository: PaymentsRepository
) {

    suspend operator fun invoke(): ResponseResult<List<AccountPaymentStatus>> = repository.getDebts()
}
