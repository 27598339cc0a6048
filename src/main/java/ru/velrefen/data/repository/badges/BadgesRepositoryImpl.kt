/*
 * Supplies badge data, meaning client debt counters and request notifications. Each method passes
 * an APIMethods call to the base class's fetchData with an identity mapper, so API results come
 * back unconverted inside ResponseResult. The methods are independent, so no call order is needed.
 */
package ru.velrefen.data.repository.badges

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientDebtCounters
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.RequestsNotification
import ru.velrefen.domain.repository.badges.BadgesRepository

class BadgesRepositoryImpl @Inject constructor(
    private val apiService: APIMethods,
) : BaseRepositoryImpl(), BadgesRepository {

    override suspend fun getDebtsCounters(): ResponseResult<ClientDebtCounters> {
        return fetchData(
            remoteDataCall = { apiService.getClientDebts() },
            mapper = { it }
        )
    }

    override suspend fun getRequestsNotifications(): ResponseResult<List<RequestsNotification>> {
        return fetchData(
            remoteDataCall = { apiService.getRequestsNotifications() },
            mapper = { it }
        )
    }

    /**
     * Passes ticketId and notifyType straight to the API and returns a notification list, the same
     * type as getRequestsNotifications, taken from the reset call's reply.
     */
    override suspend fun resetRequestNotification(
        ticketId: Long,
        notifyType: String
    ): ResponseResult<List<RequestsNotification>> {
        return fetchData(
            remoteDataCall = { apiService.resetRequestNotification(ticketId, notifyType) },
            mapper = { it }
        )
    }
}
