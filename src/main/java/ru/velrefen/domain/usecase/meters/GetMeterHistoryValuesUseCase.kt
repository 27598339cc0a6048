package ru.velrefen.domain.usecase.meters

import javax.inject.Inject

import ru.velrefen.domain.repository.meters.MetersRepository

class GetMeterHistoryValuesUseCase @Inject constructor(
	private val repository: MetersRepository
) {
	/**
	 * Not suspending: the repository builds the history source from the meter id and page size.
	 */
	operator fun invoke(meterId: Long, pageSize: Int) =
		repository.getMeterHistory(meterId, pageSize)
}
