/*
 * Contract for meters: lookup by configuration item and a list of meter types, or by id, and
 * submitting a new value. History can be read page by page or as a paged Flow.
 */
package ru.velrefen.domain.repository.meters

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.models_old.meters.MeterNewValue

interface MetersRepository {
    suspend fun getMetersByItem(configurationItemId: Long, meterTypes: List<String>): ResponseResult<List<MeterInfo>>
    suspend fun getMeterById(meterId: Long): ResponseResult<MeterInfo>
    suspend fun sendMeterValues(
        meterId: Long,
        checkValuesRestrictions: Boolean,
        newValue: MeterNewValue,
    ): ResponseResult<Unit>

    /**
     * Takes an explicit page and size, unlike getMeterHistory, which takes only a page size and
     * returns PagingData through a Flow.
     */
    suspend fun getMeterValues(meterId: Long, page: Int, size: Int): ResponseResult<List<MeterValue>>
    fun getMeterHistory(meterId: Long, pageSize: Int): Flow<PagingData<MeterValue>>
}
