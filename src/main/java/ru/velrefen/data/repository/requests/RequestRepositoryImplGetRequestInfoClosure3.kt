/*
 * Maps the fetched RequestDto to a domain Request, and throws IllegalArgumentException when
 * toRequest() returns null.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request

internal object RequestRepositoryImplGetRequestInfoClosure3 : (RequestDto) -> Request {
    override fun invoke(it: RequestDto) = requireNotNull(it.toRequest())
}
