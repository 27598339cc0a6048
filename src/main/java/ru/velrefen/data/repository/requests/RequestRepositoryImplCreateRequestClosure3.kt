/*
 * Maps the created RequestDto to a domain Request. It throws IllegalArgumentException if
 * toRequest() returns null.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request

internal object RequestRepositoryImplCreateRequestClosure3 : (RequestDto) -> Request {
    override fun invoke(dto: RequestDto): Request = dto.run{ requireNotNull(toRequest()) }
}
