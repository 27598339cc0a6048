/*
 * Searches transports by a car number query through the repository and returns a list result; an
 * empty query is forwarded as is.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.Transport
import ru.velrefen.domain.repository.requests.RequestRepository

class GetTransportsByQueryCarNumberUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(carNumberQuery: String): ResponseResult<List<Transport>> {
        return repository.getTransports(carNumberQuery)
    }

}
