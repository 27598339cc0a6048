/*
 * Submits a new meter value for a meter id, passing the flag for checking value restrictions
 * through to the meters repository unchanged.
 */
package ru.velrefen.domain.usecase.meters

import javax.inject.Inject

import ru.velrefen.domain.models_old.meters.MeterNewValue
import ru.velrefen.domain.repository.meters.MetersRepository

class SendMeterValuesUseCase @Inject constructor(
	private val repository: MetersRepository
) {
	suspend operator fun invoke(
		meterId: Long,
		checkValuesRestrictions: Boolean,
		newValue: MeterNewValue
	) = repository.sendMeterValues(meterId, checkValuesRestrictions, newValue)
}
