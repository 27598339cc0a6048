/*
 * Loads house info for one configuration item id by passing that id unchanged to the house-info
 * repository.
 */
package ru.velrefen.domain.usecase.house_info

import javax.inject.Inject

import ru.velrefen.domain.repository.house_info.HouseInfoRepository

class GetHouseInfoUseCase @Inject constructor(
	private val repository: HouseInfoRepository
) {
	suspend operator fun invoke(configurationItemId: Long) = repository.getHouseInfo(configurationItemId)
}
