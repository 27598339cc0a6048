/*
 * Declares a suspending data source that returns the bill split, wrapped in a ResponseResult, for
 * GetBillsSplitPaymentUseCase.
 */
package ru.velrefen.modern.features.splitpayments.domain.repository

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.splitpayments.domain.model.BillsSplitPayment

interface SplitPaymentsRepository {
    suspend fun getBillsSplitPayment(): ResponseResult<BillsSplitPayment>
}
