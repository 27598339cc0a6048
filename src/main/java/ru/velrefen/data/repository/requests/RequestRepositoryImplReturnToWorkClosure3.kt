/*
 * Identity mapper that returns the Request from the return-to-work call unchanged.
 */
package ru.velrefen.data.repository.requests

import ru.velrefen.domain.model.clients.Request

internal object RequestRepositoryImplReturnToWorkClosure3 : (Request) -> Request {
    override fun invoke(it: Request): Request {
        return it
    }
}
