/*
 * Implements the meters repository by calling APIMethods and turning network results into domain
 * meter models. Paged history goes through a Pager whose PagingSource is a MeterValuesDataSource.
 * Single requests go through fetchData or fetchPagingData, inherited from BaseRepositoryImpl, each
 * given a remote call lambda and a mapper. The only state is the injected apiService, and calls
 * may come in any order.
 */
package ru.velrefen.data.repository.meters

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.mappers.meters.toMeterInfo
import ru.velrefen.data.mappers.meters.toMeterValue
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.models_old.meters.MeterNewValue
import ru.velrefen.domain.repository.meters.MetersRepository

class MetersRepositoryImpl @Inject internal constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), MetersRepository {

    override fun getMeterHistory(meterId: Long, pageSize: Int): Flow<PagingData<MeterValue>> {
        // The factory lambda makes a fresh MeterValuesDataSource each time the Pager needs a new
        // source, such as after invalidation. The same pageSize goes to both PagingConfig and the
        // source.
        val pager = Pager(PagingConfig(pageSize)) {
            MeterValuesDataSource(pageSize, meterId, apiService)
        }
        // Each emitted PagingData is mapped item by item with toMeterValue, so the collector sees
        // domain MeterValue objects.
        return pager.flow.map { pagingData ->
            pagingData.map { it.toMeterValue() }
        }
    }

    override suspend fun getMeterValues(
        meterId: Long,
        page: Int,
        size: Int
    ): ResponseResult<List<MeterValue>> {
        // The page and size are passed to the API unchanged, and each returned item is mapped with
        // toMeterValue.
        return fetchPagingData(
            remoteDataCall = {
                apiService.getMeterValueList(meterId, page, size)
            },
            mapper = { list ->
                list.map { it.toMeterValue() }
            }
        )
    }

    override suspend fun getMetersByItem(
        configurationItemId: Long,
        meterTypes: List<String>
    ): ResponseResult<List<MeterInfo>> {
        return fetchData(
            remoteDataCall = {
                apiService.getMeters(configurationItemId, meterTypes)
            },
            mapper = { list ->
                // Null entries from the server are skipped
                list.mapNotNull { it?.toMeterInfo() }
            }
        )
    }

    override suspend fun getMeterById(meterId: Long): ResponseResult<MeterInfo> {
        return fetchData(
            remoteDataCall = {
                apiService.getMeterById(meterId)
            },
            mapper = { info ->
                info.toMeterInfo()
            }
        )
    }

    override suspend fun sendMeterValues(
        meterId: Long,
        checkValuesRestrictions: Boolean,
        newValue: MeterNewValue
    ): ResponseResult<Unit> {
        return fetchData(
            remoteDataCall = {
                apiService.sendMeterValues(meterId, checkValuesRestrictions, newValue)
            },
            mapper = {
                Unit
            }
        )
    }
}
