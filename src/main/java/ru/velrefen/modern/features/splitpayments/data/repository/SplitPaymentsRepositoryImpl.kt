/*
 * Loads split-payment data from the API through the base repository's fetchData. That call
 * receives the remote call and a mapper that turns the DTO into the domain model.
 */
package ru.velrefen.modern.features.splitpayments.data.repository

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.modern.features.splitpayments.data.mappers.toBillsSplitPayment
import ru.velrefen.modern.features.splitpayments.domain.model.BillsSplitPayment
import ru.velrefen.modern.features.splitpayments.domain.repository.SplitPaymentsRepository

class SplitPaymentsRepositoryImpl @Inject constructor(
    private val apiService: APIMethods,
) : BaseRepositoryImpl(), SplitPaymentsRepository {

    override suspend fun getBillsSplitPayment(): ResponseResult<BillsSplitPayment> {
        // The mapper applies !! to the response body, so a null body throws NullPointerException
        // inside the mapper before toBillsSplitPayment runs.
        return fetchData(
            remoteDataCall = { apiService.getBillsSplitPayment() },
            mapper = { it!!.toBillsSplitPayment() }
        )
    }

}
