/*
 * Looks up transport details for one car number through the repository; the number is passed as
 * given, with no trimming or case change.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.TransportServerModel
import ru.velrefen.domain.repository.requests.RequestRepository

class GetTransportInfoUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(carNumber: String): ResponseResult<TransportServerModel> {
        return repository.getTransportInfo(carNumber)
    }

}
