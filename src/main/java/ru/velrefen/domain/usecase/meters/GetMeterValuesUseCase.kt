package ru.velrefen.domain.usecase.meters

import javax.inject.Inject

import ru.velrefen.domain.repository.meters.MetersRepository

class GetMeterValuesUseCase @Inject constructor(
	private val repository: MetersRepository
) {
	/**
	 * Forwards page number and page size unchanged to the repository.
	 */
	suspend operator fun invoke(meterId: Long, pageToLoad: Int, pageSize: Int) =
		repository.getMeterValues(meterId, pageToLoad, pageSize)
}
