/*
 * Fetches house information through the injected API service and the base class's fetchData, in a
 * singleton repository. Configuration items pass through unchanged. getHouseInfo marks every
 * attached document as viewed by the client before returning the model. A null or empty document
 * list is left untouched.
 */
package ru.velrefen.data.repository.house_info

import javax.inject.Inject
import javax.inject.Singleton
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.HouseInfo
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.repository.house_info.HouseInfoRepository

@Singleton
class HouseInfoRepositoryImpl
@Inject constructor(private val apiService: APIMethods) : BaseRepositoryImpl(), HouseInfoRepository {

    override suspend fun getHouseInfoConfigurationItems(): ResponseResult<List<ConfigurationItem>> =
        fetchData(remoteDataCall = { apiService.getHouseInfoConfigurationItems() }, mapper = { it })

    // The flag is set on the returned objects themselves, so callers receive documents already
    // marked as seen.
    override suspend fun getHouseInfo(itemId: Long): ResponseResult<HouseInfo> =
        fetchData(
            remoteDataCall = { apiService.getHouseInfo(itemId) },
            mapper = {
                val documents = it.documents
                if (documents?.isNotEmpty() == true) {
                    for (documentInfo in documents) {
                        documentInfo.isViewedByClient = true
                    }
                }
                it
            },
        )
}
