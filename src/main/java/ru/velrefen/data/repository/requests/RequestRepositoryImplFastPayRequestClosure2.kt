/*
 * Builds the suspend call that pays for a fast order on item itemId. It sends the service id, the
 * product count and an optional time slot through apiService.ticketFastPay.
 */
package ru.velrefen.data.repository.requests

import retrofit2.Response
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.RequestIdFastOrder

internal class RequestRepositoryImplFastPayRequestClosure2(
    private val timeSlot: DateRequest?,
    private val serviceId: Long,
    private val serviceProductCount: Int,
    private val repository: RequestRepositoryImpl,
    private val itemId: Long
) : suspend () -> Response<Invoice> {
    /**
     * With a null timeSlot, the two-argument RequestIdFastOrder constructor is chosen instead of
     * passing null to the three-argument one.
     */
    override suspend fun invoke(): Response<Invoice> = repository.apiService.ticketFastPay(itemId, if (timeSlot != null)
        RequestIdFastOrder(serviceId, serviceProductCount, timeSlot) else RequestIdFastOrder(
        serviceId,
        serviceProductCount
    ))
}
