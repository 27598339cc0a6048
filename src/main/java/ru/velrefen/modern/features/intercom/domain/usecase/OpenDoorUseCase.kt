/*
 * Opens the door of one intercom by delegating to IntercomsRepository.openDoor. Its ResponseResult
 * with OpenDoorData goes back to the caller unchanged.
 */
package ru.velrefen.modern.features.intercom.domain.usecase

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.domain.model.OpenDoorData
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class OpenDoorUseCase @Inject constructor(
    private val intercomsRepository: IntercomsRepository,
) {

    suspend operator fun invoke(intercomId: Long): ResponseResult<OpenDoorData> {
        return intercomsRepository.openDoor(intercomId = intercomId)
    }
}
