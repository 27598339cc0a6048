/*
 * Suspend contract for loading HouseInfo by item id and for listing the configuration items used
 * for house info.
 */
package ru.velrefen.domain.repository.house_info

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.HouseInfo
import ru.velrefen.domain.models_old.ConfigurationItem

interface HouseInfoRepository {
    suspend fun getHouseInfo(itemId: Long): ResponseResult<HouseInfo>
    suspend fun getHouseInfoConfigurationItems(): ResponseResult<List<ConfigurationItem>>
}
