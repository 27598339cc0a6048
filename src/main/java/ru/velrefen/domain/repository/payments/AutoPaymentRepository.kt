/*
 * Contract for auto-payment. Start and stop take the same request type, and setting the email
 * takes its own request. Each returns the resulting AutoPayment in ResponseResult.
 */
package ru.velrefen.domain.repository.payments

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.AutoPaymentStartStopRequest
import ru.velrefen.domain.models_old.request.SetAutoPaymentEmail

interface AutoPaymentRepository {
    suspend fun startAutoPayments(autoPaymentStartStopRequest: AutoPaymentStartStopRequest): ResponseResult<AutoPayment>
    suspend fun stopAutoPayments(autoPaymentStartStopRequest: AutoPaymentStartStopRequest): ResponseResult<AutoPayment>
    suspend fun setAutoPaymentEmail(setAutoPaymentEmail: SetAutoPaymentEmail): ResponseResult<AutoPayment>
}
