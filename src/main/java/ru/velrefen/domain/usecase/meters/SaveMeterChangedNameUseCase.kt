/*
 * Records a meter's new name in local settings by removing any saved entry with the same id,
 * appending this one and writing the whole list back.
 */
package ru.velrefen.domain.usecase.meters

import javax.inject.Inject

import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.model.meters.Meter

class SaveMeterChangedNameUseCase @Inject constructor() {
	operator fun invoke(meter: Meter) {
		val mutableMeterList = LocalSettingsHelper.meterNewNameList.toMutableList()
		with(mutableMeterList) {
			removeIf { it.id == meter.id }
			add(meter)
		}
		LocalSettingsHelper.meterNewNameList = mutableMeterList
	}
}
