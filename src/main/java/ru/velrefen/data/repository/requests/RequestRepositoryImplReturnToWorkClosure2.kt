/*
 * Builds the suspend call that returns ticket ticketId to work. It forwards the cause body and the
 * multipart parts to apiService.returnTicketToWork and returns its Response as received.
 */
package ru.velrefen.data.repository.requests

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import ru.velrefen.domain.model.clients.Request

internal class RequestRepositoryImplReturnToWorkClosure2(
    private val repository: RequestRepositoryImpl,
    private val ticketId: Long,
    private val causeRequestBody: RequestBody?,
    private val multipartData: List<MultipartBody.Part>
) : suspend () -> Response<Request> {
    override suspend fun invoke(): Response<Request> = repository.apiService.returnTicketToWork(ticketId, causeRequestBody, multipartData)
}
