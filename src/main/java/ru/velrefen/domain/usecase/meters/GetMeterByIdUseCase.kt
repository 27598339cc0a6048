/*
 * Loads one meter through the meters repository and, on success, applies any locally stored name
 * for that meter before returning; errors pass through untouched.
 */
package ru.velrefen.domain.usecase.meters

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.repository.meters.MetersRepository

class GetMeterByIdUseCase @Inject constructor(
	private val repository: MetersRepository
) {
	suspend operator fun invoke(meterId: Long): ResponseResult<MeterInfo> {
		return when (val result = repository.getMeterById(meterId)) {
			is ResponseResult.Success -> mapSuccessResult(result)
			is ResponseResult.Error -> result
		}
	}

	private fun mapSuccessResult(result: ResponseResult.Success<MeterInfo>): ResponseResult<MeterInfo> {
		return result.apply {
			// The meter is changed in place inside apply; a null data or meter skips the lookup,
			// and a stored entry whose changedName is null leaves the current name.
			data?.meter?.let { meter ->
				LocalSettingsHelper.meterNewNameList
					.firstOrNull { it.id == meter.id }
					?.changedName
					?.let { newNameFromStore -> meter.changedName = newNameFromStore }
			}
		}.copy()
	}
}
