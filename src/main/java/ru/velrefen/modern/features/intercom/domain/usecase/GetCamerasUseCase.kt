/*
 * Fetches the cameras of one configuration item by delegating straight to
 * IntercomsRepository.getCameras. The ResponseResult comes back unchanged, so handling any failure
 * is left to the caller.
 */
package ru.velrefen.modern.features.intercom.domain.usecase

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class GetCamerasUseCase @Inject constructor(
    private val intercomsRepository: IntercomsRepository,
) {

    suspend operator fun invoke(configurationItemId: Long): ResponseResult<List<Camera>> {
        return intercomsRepository.getCameras(configurationItemId = configurationItemId)
    }
}
