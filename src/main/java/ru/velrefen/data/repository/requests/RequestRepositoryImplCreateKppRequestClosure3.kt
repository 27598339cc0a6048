/*
 * Maps the RequestDto returned by KPP creation to a domain Request, and throws
 * IllegalArgumentException when toRequest() yields null.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request

internal object RequestRepositoryImplCreateKppRequestClosure3 : (RequestDto) -> Request {
    override fun invoke(dto: RequestDto): Request = dto.run{ requireNotNull(toRequest()) }
}
