/*
 * Converts the RequestDto returned after a rating into a domain Request through the toRequest
 * mapper.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request

internal object RequestRepositoryImplSetRequestRatingClosure3 : (RequestDto) -> Request {
    override fun invoke(dto: RequestDto): Request {
        return dto.toRequest()
    }
}
