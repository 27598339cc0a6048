/*
 * Forwards auto-payment start, stop and email-setting requests to the network API. Each call goes
 * through the inherited fetchData, so every result comes back as ResponseResult<AutoPayment>.
 */
package ru.velrefen.data.repository.payments

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.AutoPaymentStartStopRequest
import ru.velrefen.domain.models_old.request.SetAutoPaymentEmail
import ru.velrefen.domain.repository.payments.AutoPaymentRepository

class AutoPaymentRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
): BaseRepositoryImpl(), AutoPaymentRepository {

    /**
     * The mapper returns the API result unchanged, so the API call must already yield an
     * AutoPayment. Start and stop take the same request type.
     */
    override suspend fun startAutoPayments(
        autoPaymentStartStopRequest: AutoPaymentStartStopRequest
    ): ResponseResult<AutoPayment> = fetchData(
        remoteDataCall = { apiService.startAutoPayment(autoPaymentStartStopRequest) },
        mapper = { it }
    )

    override suspend fun stopAutoPayments(
        autoPaymentStartStopRequest: AutoPaymentStartStopRequest
    ): ResponseResult<AutoPayment> = fetchData(
        remoteDataCall = { apiService.stopAutoPayment(autoPaymentStartStopRequest) },
        mapper = { it }
    )

    /**
     * Uses the same identity mapper, and passes the email request object straight to the API.
     */
    override suspend fun setAutoPaymentEmail(email: SetAutoPaymentEmail): ResponseResult<AutoPayment> = fetchData(
        remoteDataCall = { apiService.setAutoPaymentEmail(email) },
        mapper = { it }
    )
}
