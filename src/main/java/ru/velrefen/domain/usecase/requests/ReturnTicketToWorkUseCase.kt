/*
 * Sends a ticket back to work through the repository with a reason, an optional new time slot and
 * attachments, returning a Request result; a null slot and an empty attachment list are forwarded
 * unchanged.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.repository.requests.RequestRepository

class ReturnTicketToWorkUseCase @Inject constructor(private val repository: RequestRepository) {

    suspend operator fun invoke(
        ticketId: Long,
        reason: String,
        newSlotReservation: DateRequest?,
        attachments: List<AttachedFile>
    ): ResponseResult<Request> {
        return repository.returnToWork(ticketId, reason, newSlotReservation, attachments)
    }

}
