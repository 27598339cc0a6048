/*
 * Serves the tariff list, one tariff's description and payment details from the remote API, each
 * through the inherited fetchData, which pairs a network call with a mapper and returns a
 * ResponseResult. Tariff responses pass through unchanged.
 */
package ru.velrefen.data.repository.payments

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.mappers.payments.toDetailPayment
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.DetailPayment
import ru.velrefen.domain.models_old.Tariff
import ru.velrefen.domain.repository.payments.TariffsRepository

class TariffsRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : TariffsRepository, BaseRepositoryImpl() {

    override suspend fun loadTariffs(): ResponseResult<List<Tariff>> = fetchData(
        remoteDataCall = { apiService.getTariffs() },
        mapper = { it }
    )

    override suspend fun loadTariffDescription(id: Long): ResponseResult<Tariff> = fetchData(
        remoteDataCall = { apiService.getTariffDescription(id) },
        mapper = { it }
    )

    /**
     * The date string goes to the API exactly as given, with no parsing or validation here, and
     * the response is converted with toDetailPayment.
     */
    override suspend fun loadDetailsPayment(
        personalAccountId: Long,
        date: String
    ): ResponseResult<DetailPayment> = fetchData(
        remoteDataCall = { apiService.getDetailPayment(personalAccountId, date) },
        mapper = { it.toDetailPayment() }
    )

}
