/*
 * Returns the first FastTicketResponse. An empty list throws IndexOutOfBoundsException at get(0),
 * before requireNotNull runs.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.domain.models_old.FastTicketResponse

internal object RequestRepositoryImplFastCreateRequestsClosure3 : (List<FastTicketResponse>) -> FastTicketResponse {
    override fun invoke(dto: List<FastTicketResponse>): FastTicketResponse = requireNotNull(dto.get(0))
}
