/*
 * Suspend contract for tariffs: the full list, one tariff's description by id, and payment details
 * for an account on a date passed as a String.
 */
package ru.velrefen.domain.repository.payments

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.DetailPayment
import ru.velrefen.domain.models_old.Tariff

interface TariffsRepository {
    suspend fun loadTariffs(): ResponseResult<List<Tariff>>

    suspend fun loadTariffDescription(id: Long): ResponseResult<Tariff>

    suspend fun loadDetailsPayment(personalAccountId: Long, date: String): ResponseResult<DetailPayment>
}
