/*
 * Contract for the data behind badges: debt counters, request notifications, and resetting one
 * notification by ticket id and type. All of these are suspend calls returning ResponseResult.
 */
package ru.velrefen.domain.repository.badges

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientDebtCounters
import ru.velrefen.domain.models_old.RequestsNotification

interface BadgesRepository {
    suspend fun getDebtsCounters(): ResponseResult<ClientDebtCounters>
    suspend fun getRequestsNotifications(): ResponseResult<List<RequestsNotification>>
    suspend fun resetRequestNotification(ticketId: Long, notifyType: String): ResponseResult<List<RequestsNotification>>
}
