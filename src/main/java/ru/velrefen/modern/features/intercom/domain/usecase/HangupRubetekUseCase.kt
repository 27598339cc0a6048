/*
 * Hangs up a call session by passing its id string to IntercomsRepository.hangupRubetek and
 * returning the ResponseResult as is.
 */
package ru.velrefen.modern.features.intercom.domain.usecase

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class HangupRubetekUseCase @Inject constructor(
    private val intercomsRepository: IntercomsRepository,
) {

    suspend operator fun invoke(callSessionId: String): ResponseResult<Unit> {
        return intercomsRepository.hangupRubetek(callSessionId = callSessionId)
    }
}
