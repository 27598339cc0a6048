/*
 * Fetches the intercoms of one configuration item by delegating straight to
 * IntercomsRepository.getIntercoms. Its ResponseResult is returned unchanged, so any error
 * handling happens in the caller.
 */
package ru.velrefen.modern.features.intercom.domain.usecase

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class GetIntercomsUseCase @Inject constructor(
    private val intercomsRepository: IntercomsRepository,
) {

    suspend operator fun invoke(configurationItemId: Long): ResponseResult<List<Intercom>> {
        return intercomsRepository.getIntercoms(configurationItemId = configurationItemId)
    }
}
