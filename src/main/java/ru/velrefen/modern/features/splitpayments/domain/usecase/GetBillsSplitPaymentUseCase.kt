/*
 * Passes the bill split request to the injected SplitPaymentsRepository and returns its
 * ResponseResult as it is, leaving success and error handling to the caller.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.splitpayments.domain.model.BillsSplitPayment
import ru.velrefen.modern.features.splitpayments.domain.repository.SplitPaymentsRepository

class GetBillsSplitPaymentUseCase @Inject constructor(
    private val repository: SplitPaymentsRepository
) {
    suspend operator fun invoke(): ResponseResult<BillsSplitPayment> {
        return repository.getBillsSplitPayment()
    }
}
