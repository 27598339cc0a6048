/*
 * Submits a new KPP request model to the request repository and returns the created Request, or
 * the repository's error, wrapped in ResponseResult.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.NewKppRequestModel
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.repository.requests.RequestRepository

class CreateKppRequestUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(request: NewKppRequestModel): ResponseResult<Request> {
        return repository.createKppRequest(request)
    }

}
