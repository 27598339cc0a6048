/*
 * Loads one Request by id from the repository; the id is not validated here, and any lookup
 * failure arrives as the repository's ResponseResult.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.repository.requests.RequestRepository

class GetRequestInfoUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(requestId: Long): ResponseResult<Request> {
        return repository.getRequestInfo(requestId)
    }

}
