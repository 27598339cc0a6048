/*
 * Fetches a configuration item's meters filtered by type strings and, on success, puts locally
 * saved names onto matching meters; errors return as they are.
 */
package ru.velrefen.domain.usecase.meters

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.repository.meters.MetersRepository

class GetMetersByItemIdUseCase @Inject constructor(
	private val repository: MetersRepository
) {
	suspend operator fun invoke(configurationItemId: Long, types: List<String>) =
		when (val result = repository.getMetersByItem(configurationItemId, types)) {
			is ResponseResult.Success -> mapSuccessResult(result)
			is ResponseResult.Error -> result
		}

	private fun mapSuccessResult(result: ResponseResult.Success<List<MeterInfo>>): ResponseResult<List<MeterInfo>> {
		// Saved entries are indexed by id once per call; where ids repeat, associateBy keeps the
		// last one.
		val localMetersNewNameMap = LocalSettingsHelper
			.meterNewNameList
			.associateBy { it.id }

		// Null list elements are dropped, and hasMore is carried over from the original result.
		return ResponseResult.Success(
			data = result.data.mapNotNull { meterInfo ->
				if (meterInfo != null) {
					val meter = meterInfo.meter
					val storedMeter = localMetersNewNameMap[meter.id]
					val meterNewNameFromStore = storedMeter?.changedName
					when {
						// New copies are built, so for example a saved entry for id 7 with a name
						// renames meter 7 only in the returned list.
						meterNewNameFromStore != null -> meterInfo.copy(meter = meter.copy(changedName = meterNewNameFromStore))
						else -> meterInfo
					}
				} else null
			},
			hasMore = result.hasMore
		)
	}
}
