/*
 * Sends a domain Request to the repository for creation and returns the repository's
 * ResponseResult, which carries the Request it gives back.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.repository.requests.RequestRepository

class CreateRequestUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(request: Request): ResponseResult<Request> {
        return repository.createRequest(request)
    }

}
