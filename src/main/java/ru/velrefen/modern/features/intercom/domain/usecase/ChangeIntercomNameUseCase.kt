/*
 * Renames an intercom by wrapping the new name in an UpdateIntercomNameRequest and passing it to
 * IntercomsRepository with the intercom id. The name is passed on unchanged, with no trimming or
 * blank check in this class.
 */
package ru.velrefen.modern.features.intercom.domain.usecase

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.intercom.data.model.UpdateIntercomNameRequest
import ru.velrefen.modern.features.intercom.domain.repository.IntercomsRepository

class ChangeIntercomNameUseCase @Inject constructor(
    private val intercomsRepository: IntercomsRepository,
) {

    suspend operator fun invoke(intercomId: Long, name: String): ResponseResult<Unit> {
        return intercomsRepository.changeIntercomName(
            intercomId = intercomId,
            updateIntercomNameRequest = UpdateIntercomNameRequest(name = name),
        )
    }
}
