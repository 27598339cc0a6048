/*
 * Picks up a call session by passing its id string to IntercomsRepository.pickupRubetek and
 * returning the ResponseResult as is.
 */
package ru.velrefen.modern.features.intercom.domain.usecase

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class PickupRubetekUseCase @Inject constructor(
    private val intercomsRepository: IntercomsRepository,
) {

    suspend operator fun invoke(callSessionId: String): ResponseResult<Unit> {
        return intercomsRepository.pickupRubetek(callSessionId = callSessionId)
    }
}
