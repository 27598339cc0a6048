/*
 * Fetches the house-info configuration items by delegating, with no arguments, to the house-info
 * repository, returning its result.
 */
package ru.velrefen.domain.usecase.house_info

import javax.inject.Inject

import ru.velrefen.domain.repository.house_info.HouseInfoRepository

class GetHouseInfoConfigurationItemsUseCase @Inject constructor(
	private val repository: HouseInfoRepository
) {
	suspend operator fun invoke() = repository.getHouseInfoConfigurationItems()
}
